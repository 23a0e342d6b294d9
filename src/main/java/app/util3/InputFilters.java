/*
 * Provides shared EditText input filters plus character-set helpers for finding and stripping
 * "blank" characters. The length filters and the pattern filter are plugged into text fields,
 * while the static sets, filled once in static initializers from the char arrays, back the
 * blank-character lookups. The "NoTilde" variants treat characters from the tilde list as allowed
 * even when they are also listed as blank.
 */
package app.util3;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilters {


    /**
     * Each LengthFilter caps the field's total text at the given number of chars, trimming any
     * insertion that would exceed it.
     */
    public static InputFilter filter1000 = new InputFilter.LengthFilter(1000);
    public static InputFilter filter40 = new InputFilter.LengthFilter(40);
    public static InputFilter filter50 = new InputFilter.LengthFilter(50);
    public static InputFilter filter200 = new InputFilter.LengthFilter(200);


    public static InputFilter patternFilter = new InputFilter() {

        // One match anywhere decides the result, so the pattern lists single code points and code
        // point ranges rather than words.
        private final Pattern pattern = Pattern.compile("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{FE0F}\\x{200D}]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Scans the whole source, not only start to end, so the check covers the full inserted
            // text.
            Matcher m = pattern.matcher(source);
            // An empty result rejects the entire insertion rather than removing just the matched
            // characters.
            if (m.find()) {
                //非法字符替换
                return "";
            }
            // Returning null tells the framework to accept the input unchanged.
            return null;
        }
    };
    /**
     * Both names refer to the same filter instance.
     */
    public static InputFilter emojiFilter = patternFilter;


    public static final char[] blankChars = new char[]{
    };
    public static final char[] tildeChars = new char[]{
            '～',
    };

    /**
     * Sets give constant-time lookups for the per-character checks below.
     */
    public static final Set<Character> blankCharSet = new HashSet<>();

    static {
        for (int i = 0; i < blankChars.length; i++) {
            blankCharSet.add(blankChars[i]);
        }
    }
    public static final Set<Character> tildeCharSet = new HashSet<>();

    static {
        for (int i = 0; i < tildeChars.length; i++) {
            tildeCharSet.add(tildeChars[i]);
        }
    }

    /**
     * Returns the first index whose char is in the blank set, or -1 when none is; a null string
     * throws on length().
     */
    public static int indexOfBlankChar(String str) {

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (isBlankChar(c)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfBlankCharNoTilde(String str) {

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (isBlankCharNoTilde(c)) {
                return i;
            }
        }
        return -1;
    }

    public static String removeBlankChars(String str) {

        // A null or empty string, or one with no blank char, is returned as the same instance.
        if (!TextUtils.isEmpty(str)) {
            int index = indexOfBlankChar(str);
            if (index != -1) {

                StringBuilder sb = new StringBuilder(str.length());

                for (int len = str.length(); index < len; index++) {
                    char c = str.charAt(index);
                    if (!isBlankChar(c)) {
                        sb.append(c);
                    }
                }

                str = sb.toString();
            }
        }

        return str;
    }

    public static String removeBlankCharsNoTilde(String str) {

        if (!TextUtils.isEmpty(str)) {
            int index = indexOfBlankCharNoTilde(str);
            if (index != -1) {

                StringBuilder sb = new StringBuilder(str.length());

                for (int len = str.length(); index < len; index++) {
                    char c = str.charAt(index);
                    if (!isBlankCharNoTilde(c)) {
                        sb.append(c);
                    }
                }

                str = sb.toString();
            }
        }

        return str;
    }

    public static boolean isBlankChar(char c) {
        return blankCharSet.contains(c);
    }

    public static boolean isBlankCharNoTilde(char c) {
        // Tilde-list membership is checked first, so a char in both sets counts as not blank.
        return tildeCharSet.contains(c) ? false : blankCharSet.contains(c);
    }
}
