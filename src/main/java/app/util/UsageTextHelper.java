package app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorlano.huantubiao.AppResources;

import java.util.List;

/**
 * 权限用途描述工具类
 * 作用：将权限名集合转换为用户可理解的说明文本
 */
public final class UsageTextHelper {

    /**
     * 根据权限名获取用途描述
     * 目前对所有权限返回同一描述
     */
    @NonNull
    public static String getUsageHint(Context context, String permission){
        // Returns the same text whatever permission is passed.
        return "用于 xxx 业务";
    }

    /**
     * 根据传入的权限列表生成格式化描述文本
     * @param listName 权限列表
     * @return 拼接后的权限描述字符串
     */
    public static String buildUsageText(Context context, List<String> listName) {
        // Builds one line per name, in the order collectDescriptions returns them. An empty
        // list gives "".
        StringBuilder builder = new StringBuilder();

        // 遍历权限名，生成对应描述
        for (String name : PermissionDescriptions.collectDescriptions(context, listName)) {
            builder.append(name)
                    .append(context.getString(AppResources.StringIds.permissionUsageSeparator))
                    .append(getUsageHint(context, name))
                    .append("\n"); // 每条权限描述换行
        }

        // 去除多余空白并返回
        return builder.toString().trim();
    }
}
