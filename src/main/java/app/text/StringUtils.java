package app.text;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * The string-building helpers that the code calls under several names (StringUtils, BuilderUtils, StringBuilders,
 * StringConcat, ...): each appends or joins its arguments in the order given. The other names extend this class.
 */
public class StringUtils {

    public static String appendAll(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        return sb.append(first).append(second).append(third).append(fourth).toString();
    }

    public static String appendAll(StringBuilder sb, Object first, Object second) {
        return sb.append(first).append(second).toString();
    }

    public static String appendTo(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        return appendAll(sb, first, second, third, fourth);
    }

    public static String appendParts(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        return appendAll(sb, first, second, third, fourth);
    }

    public static String appendAllToString(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        return appendAll(sb, first, second, third, fourth);
    }

    public static String appendAllAndBuild(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        return appendAll(sb, first, second, third, fourth);
    }

    public static String build(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        return appendAll(sb, first, second, third, fourth);
    }

    public static String append(StringBuilder sb, Object first, Object second) {
        return appendAll(sb, first, second);
    }

    public static String appendAndBuild(StringBuilder sb, Object first, Object second) {
        return appendAll(sb, first, second);
    }

    public static String appendAndBuild(StringBuilder sb, Object first, Object second, Object third) {
        return sb.append(first).append(second).append(third).toString();
    }

    public static String build(StringBuilder sb, Object first, Object second) {
        return appendAll(sb, first, second);
    }

    public static String finish(StringBuilder sb, Object first, Object second) {
        return appendAll(sb, first, second);
    }

    public static String appendAndToString(StringBuilder sb, Object first, Object second) {
        return appendAll(sb, first, second);
    }

    public static String appendLabel(StringBuilder sb, Object first, Object second) {
        return appendAll(sb, first, second);
    }

    public static String joinParts(StringBuilder sb, Object first, Object second, Object third) {
        return sb.append(first).append(second).append(third).toString();
    }

    /** The value comes before the closing text: finishWithInt(1, "</ISD>", sb) ends sb with "1</ISD>". */
    public static String finishWithInt(Object value, String text, StringBuilder sb) {
        return sb.append(value).append(text).toString();
    }

    public static StringBuilder builderOf(Object first, Object second, Object third, Object fourth, Object fifth) {
        return new StringBuilder(String.valueOf(first)).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder buildString(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder newBuilder(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder startBuilder(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder start(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder of(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder create(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder joinParts(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder withText(String text) {
        return new StringBuilder(text);
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return String.valueOf(first) + second + third + fourth + fifth;
    }

    public static String concatThree(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String concatFive(Object first, Object second, Object third, Object fourth, Object fifth) {
        return concat(first, second, third, fourth, fifth);
    }

    public static String concatMessage(Object first, Object second) {
        return concat(first, second);
    }

    public static String withSuffix(Object first, Object second) {
        return concat(first, second);
    }

    public static String join(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String joinWith(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    /** surround(v, "Name(v=", ")") gives "Name(v=" + v + ")". */
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * The listener lists this is called for have no implementation that can be added to them, so an element found
     * there is an error.
     */
    public static RuntimeException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected listener: " + iterator.next());
    }

    public static RuntimeException createException(Iterator iterator) {
        return unexpectedElement(iterator);
    }

    /**
     * Opens the screen cls with value under the extra key (Navigator passes "NAV_DATA" and the
     * screen's NavData). The caller stays on the back stack.
     */
    public static void launch(Context context, Class<?> cls, String key, Serializable value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /** The name of a SmartInputField type value (enums.IntEnums): 1 is "TEXT", 2 "PAN", and so on. */
    public static String typeName(int type) {
        return enums.IntEnums.TYPE_NAMES[enums.IntEnums.ordinal(type)];
    }

    /** The suggestion-list key of a field type: its type name (see typeName). */
    public static String keyFor(int type) {
        return typeName(type);
    }
}
