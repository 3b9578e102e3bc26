package bank718.com.mermaid.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 使用SP存储键值对的工具类
 */
public class SharePrefUtil {
    /**
     * One shared instance, opened from whichever context arrives first. Every method below reads
     * and writes the same "config_with_user" file.
     */
    private static SharedPreferences sp1;
    private static final String SP_NAME = "config_with_user";

    /**
     * 保存一个 boolen
     * @param context acticity 的上下文
     * @param key 键
     * @param value 和 key 匹配的值
     */
    public static void saveBoolean(Context context,String key, boolean value) {
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // commit() writes synchronously on the calling thread. Its success result is ignored.
        sp1.edit().putBoolean(key,value).commit();
    }

    /**
     * @param context acticity 的上下文
     * @param key 键
     * @param def 默认值
     */
    public static boolean getBoolean(Context context,String key, boolean def) {
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // def is returned only when the key is absent. A key stored with another type makes the
        // getter throw ClassCastException.
        return sp1.getBoolean(key, def);
    }

    /**
     * 保存一个字符串
     * @param context acticity 的上下文
     * @param key 键
     * @param value 保存的值
     */
    public static void saveString(Context context,String key, String value) {
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp1.edit().putString(key,value).commit();
    }

    /**
     * @param context acticity 的上下文
     * @param key 键
     * @param def 默认值
     */
    public static String getString(Context context, String key, String def) {
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp1.getString(key, def);
    }

    /**
     * 默认获取到的是空字符串
     */
    public static String getString(Context context, String key) {
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // An absent key yields an empty string rather than null, so callers cannot tell a stored
        // empty value from a missing one.
        return sp1.getString(key, "");
    }

    /**
     * 保存一个长整型
     * @param context acticity 的上下文
     * @param key 键
     * @param value 保存的值
     */
    public static void saveLong(Context context,String key, long value) {
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp1.edit().putLong(key,value).commit();
    }

    /**
     * @param context acticity 的上下文
     * @param key 键
     * @param def 默认值
     */
    public static long getLong(Context context, String key, long def) {
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp1.getLong(key, def);
    }

    /**
     * 保存一个整型
     * @param context acticity 的上下文
     * @param key 键
     * @param value 保存的值
     */
    public static void saveInt(Context context,String key, int value) {
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp1.edit().putInt(key,value).commit();
    }

    /**
     * @param context acticity 的上下文
     * @param key 键
     * @param def 默认值
     */
    public static int getInt(Context context, String key, int def) {
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp1.getInt(key, def);
    }

    /**
     * 保存一个浮点
     * @param context acticity 的上下文
     * @param key 键
     * @param value 保存的值
     */
    public static void saveFloat(Context context,String key, float value) {
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp1.edit().putFloat(key,value).commit();
    }

    /**
     * @param context acticity 的上下文
     * @param key 键
     * @param def 默认值
     */
    public static float getFloat(Context context, String key, float def) {
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp1.getFloat(key, def);
    }

    /**
     * 清空配置
     * @param context acticity 的上下文
     */
    public static void clear(Context context){
        if (sp1 == null)
            sp1 = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Removes every key in this file, not only the keys one caller saved.
        sp1.edit().clear().commit();
    }
}
