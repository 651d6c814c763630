package com.tt.timeline.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese to pinyin, through pinyin4j.
 */
public class PinyinUtils {
    /**
     * The group of names that do not start with a letter.
     */
    public static final char PLACEHOLDER = '#';

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Full pinyin in lower case without tones, "北京" gives "beijing"; other characters are kept.
     */
    public static String toPinyin(String hanzi) {
        try {
            return PinyinHelper.toHanYuPinyinString(hanzi, FORMAT, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // never with this format
            return hanzi;
        }
    }
}
