/*
 * Produces random integers and random strings of letters and digits, with each call making its own
 * java.util.Random. Letters come from adding 0 to 25 to the codes of 'a' (97) or 'A' (65). Digits
 * are appended as their decimal text, so each slot holds exactly one character.
 */
package app.util;

import android.util.Log;

import java.util.Random;

public class RandomUtils {

    public static int randomBelow(int num) {
        // The result lies in [0, num). A zero or negative num returns 0 rather than reaching
        // nextInt, which would throw.
        if (num > 0) {
            return new Random().nextInt(num);
        } else {
            return 0;
        }
    }

    public static int randomInRange(int start, int end) {
        // The result lies in [start, end), with end excluded, so randomInRange(1, 101) gives 1 to
        // 100. When end is not above start, 0 is returned.
        if (end > start) {
            Random random = new Random();
            return random.nextInt(end - start) + start;
        } else {
            return 0;
        }
    }

    public static String randomLowerAlphaNumeric(int length) {
        StringBuffer strBuf = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < length; i++) {
            // nextInt(2) is 0 or 1, so each slot is a lowercase letter or a digit with even odds.
            // A length of 0 or less gives an empty string.
            if (rand.nextInt(2) % 2 == 0) {
                strBuf.append((char) (97 + rand.nextInt(26)));
            } else {
                strBuf.append(rand.nextInt(10));
            }
        }
        return strBuf.toString();
    }

    public static String randomUpperAlphaNumeric(int length) {
        StringBuffer strBuf = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < length; i++) {
            if (rand.nextInt(2) % 2 == 0) {
                strBuf.append((char) (65 +  rand.nextInt(26)));
            } else {
                strBuf.append(rand.nextInt(10));
            }
        }
        return strBuf.toString();
    }

    public static String randomAlphaNumeric(int length){
        StringBuffer strBuf = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < length; i++) {
            if (rand.nextInt(2) % 2 == 0) {
                // A second coin toss splits the letter half, so each slot is uppercase with chance
                // 1/4, lowercase with 1/4 and a digit with 1/2.
                if(rand.nextInt(2) % 2 == 0){
                    strBuf.append((char) (65 +  rand.nextInt(26)));
                }else{
                    strBuf.append((char) (97 + rand.nextInt(26)));
                }
            } else {
                strBuf.append(rand.nextInt(10));
            }
        }
        return strBuf.toString();
    }

    public static String randomLowerChar(){
        Random rand = new Random();
        return  String.valueOf((char) (97 + rand.nextInt(26)));
    }
    public static String randomUpperChar(){
       Random rand = new Random();
        return  String.valueOf((char) (65 +  rand.nextInt(26)));
    }

    /**
     * 按照概率，判断概率是否命中，比如50，则有50%的命中概率。
     */
    public static boolean isInRate(int rate) {
        int randNum = RandomUtils.randomInRange(1, 101); //生成1~100的随机数
        Log.d("HML", "isInRate: random num=" + randNum + " rate=" + rate);
        // With rate 50, the values 1 to 50 hit out of 100, giving 50%. A rate of 0 or below never
        // hits, and 100 or above always does.
        if (randNum <= rate) {
            return true;
        }
        return false;
    }

    public static String randomUpperLetters(int length) {
        StringBuffer strBuf = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < length; i++) {
            strBuf.append((char) (65 +  rand.nextInt(26)));
        }
        return strBuf.toString();
    }
    public static String randomLowerLetters(int length) {
        StringBuffer strBuf = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < length; i++) {
            strBuf.append((char) (97 + rand.nextInt(26)));
        }
        return strBuf.toString();
    }

}
