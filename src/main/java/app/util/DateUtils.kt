/*
 * Turns epoch millisecond timestamps into Chinese weekday names, festival names, day strings and
 * duration texts, and checks timestamps against today and yesterday. Most day checks format both
 * sides as yyyy-MM-dd strings in the default locale and time zone, through formatDay, getToday and
 * getYesterday, and compare the text. isSameDay instead compares calendar fields. formatTime,
 * formatDate and getNowDateTime all use the one shared formatter field and change its pattern
 * while holding its lock. The other methods build their own SimpleDateFormat on each call.
 */
package app.util

import android.text.TextUtils
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtils {

    // 共享的 SimpleDateFormat 对象，使用时需加锁
    var formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * Uses the default time zone. For example, a Sunday gives DAY_OF_WEEK 1, so the index is 0 and
     * the result is 星期日.
     */
    @JvmStatic
    fun weekdayOf(timeMs: Long): String {
        val date = Date(timeMs)
        val calendar = Calendar.getInstance()
        calendar.time = date

        var weekdayIndex = calendar[Calendar.DAY_OF_WEEK] - 1 // DAY_OF_WEEK 从星期日 = 1 开始，换算成数组下标
        if (weekdayIndex < 0) {
            weekdayIndex = 0 // 防止下标越界
        }

        val weekdays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        return weekdays[weekdayIndex]
    }

    // 通用格式化，线程安全
    @JvmStatic
    fun formatTime(time: Long, pattern: String?): String {
        // 以 SimpleDateFormat 作为锁对象，这样在不同地方的调用使用的都将是同一把锁
        synchronized(formatter) {
            // Both applyPattern and format must run inside the same synchronized block, because
            // the pattern stays on the shared object for every later caller. The lock is whatever
            // object formatter holds at the time of the call.
            formatter.applyPattern(pattern)
            return formatter.format(Date(time))
        }
    }

    // 获取节日（无节日返回空字符串）
    @JvmStatic
    fun getFestivalName(timeMs: Long): String {
        val date = Date(timeMs)
        // Only month and day are checked, so a date matches in every year. For example, the first
        // of October formats as "1001" and gives 国庆节.
        val df = SimpleDateFormat("MMdd", Locale.PRC)

        return when (df.format(date)) {
            "0101" -> "元旦节"
            "0214" -> "情人节"
            "0308" -> "妇女节"
            "0312" -> "植树节"
            "0401" -> "愚人节"
            "0501" -> "劳动节"
            "0504" -> "青年节"
            "0601" -> "儿童节"
            "0701" -> "建党节"
            "0801" -> "建军节"
            "0910" -> "教师节"
            "1001" -> "国庆节"
            "1111" -> "光棍节"
            "1225" -> "圣诞节"
            else -> ""
        }
    }

    // 输出格式： 2019-10-28
    fun formatDate(time: Long): String {
        // Goes through the shared formatter, which keeps the yyyy-MM-dd pattern until the next
        // formatTime call.
        return formatTime(time, "yyyy-MM-dd")
    }

    // 获取当前时间 yyyy-MM-dd HH:mm:ss
    fun getNowDateTime(): String {
        return formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
    }

    // 获取今天星期
    fun getTodayWeekday(): String {
        // Same steps as weekdayOf, applied to the current time.
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.time = date

        var weekdayIndex = calendar[Calendar.DAY_OF_WEEK] - 1 // DAY_OF_WEEK 从星期日 = 1 开始，换算成数组下标
        if (weekdayIndex < 0) {
            weekdayIndex = 0 // 防止下标越界
        }

        val weekdays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        return weekdays[weekdayIndex]
    }

    fun isTodayTag(tag: String): Boolean {
        // A tag matches only when it equals today's yyyy-MM-dd text with "1" appended.
        return getToday() + "1" == tag
    }

    fun isToday(timestamp: Long): Boolean {
        // Zero means no timestamp here, so the epoch day is never reported as today.
        if (timestamp == 0L) {
            return false
        }
        val today = getToday()
        val oldDate = formatDay(timestamp)
        // Both strings come from the same pattern and locale, so equal text means the same
        // calendar day in the default time zone.
        if (!TextUtils.isEmpty(oldDate) && !TextUtils.isEmpty(today) && today == oldDate) {
            Log.d("DateUtils", "是今天")
            return true
        }
        return false
    }

    fun isYesterday(timestamp: Long): Boolean {
        if (timestamp == 0L) {
            return false
        }
        // getYesterday subtracts one day from now, so the check follows the device clock and time
        // zone.
        val yesterday = getYesterday()
        val oldDate = formatDay(timestamp)
        if (!TextUtils.isEmpty(oldDate) && !TextUtils.isEmpty(yesterday) && yesterday == oldDate) {
            Log.d("DateUtils", "是昨天")
            return true
        }
        return false
    }

    fun formatDay(timestamp: Long): String {
        // Builds a new formatter on each call, so this path never waits on the shared formatter's
        // lock.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date(timestamp))
    }

    fun formatHourMinute(mins: Int): String? {
        // Integer division. For example, 135 gives 2 hours and 15 minutes, and negative input
        // gives negative parts, so -75 gives -1 and -15.
        val h = mins / 60
        val m = mins % 60
        return "${h}小时${m}分钟"
    }

    fun getToday(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date(System.currentTimeMillis()))
    }

    fun formatNow(mask: String?): String? {
        try {
            // Uses the default locale. An invalid or null mask makes the constructor throw, and
            // that is caught so the method returns null.
            val sdf = SimpleDateFormat(mask)
            val now = GregorianCalendar()
            return sdf.format(now.time)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    // 毫秒时长转为 x小时x分钟x秒
    fun formatDuration(value: Int): String? {
        // The value is integer-divided by 1000 into whole seconds. For example, 3725999 becomes
        // 3725 s, which is 1 h, 2 min and 5 s.
        val countMillis: Long = (value / 1000).toLong()
        val hours = countMillis / 3600
        val minutes = (countMillis % 3600) / 60
        val seconds = countMillis % 60
        var hoursStr = hours.toString()
        if (hours < 10) {
            hoursStr = hoursStr.toString()
        }
        var minutesStr = minutes.toString()
        if (minutes < 10) {
            // Minutes get a leading zero only when there are hours. For example, 1 h 2 min gives
            // "02", while 0 h 2 min stays "2".
            minutesStr = if (hours > 0) {
                StringUtils.concat2("0", minutesStr)
            } else {
                minutesStr.toString()
            }
        }
        var secondStr = seconds.toString()
        if (seconds < 10) {
            secondStr = secondStr.toString()
        }
        // For example, 45000 gives 45 s, which becomes "45秒".
        if (hoursStr == "0" && minutesStr == "0") {
            return StringHelper.concat2(secondStr, "秒")
        }
        // For example, 125000 gives 125 s, which becomes "2分钟5秒".
        if (hoursStr == "0") {
            return "分钟".let {
                "秒".let { it1 ->
                    minutesStr + it + secondStr + it1
                }
            }
        }
        // For example, 3725000 gives "1小时02分钟5秒".
        return "小时".let {
            "分钟".let { it1 ->
                "秒".let { it2 ->
                    hoursStr + it + minutesStr + it1 + secondStr + it2
                }
            }
        }
    }

    fun isSameDay(timeMillis: Long): Boolean {
        val time = Calendar.getInstance()
        time.timeInMillis = timeMillis
        val today = Calendar.getInstance()
        // ERA, YEAR and DAY_OF_YEAR are compared against now in the default time zone, and no
        // string formatting is done.
        return (today.get(Calendar.ERA) == time.get(Calendar.ERA) &&
                today.get(Calendar.YEAR) == time.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR))
    }

    fun getYesterday(): String {
        val calendar = Calendar.getInstance()
        // Adding -1 to DAY_OF_MONTH rolls over month and year boundaries, so the first of a month
        // gives the last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val date = calendar.time
        return formatDay(date.time)
    }

}
