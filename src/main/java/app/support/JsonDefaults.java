/*
 * Wraps values that may be null as Gson JsonPrimitives and puts a default in place of null: NaN
 * for numbers, false for booleans and the text "null" for strings. ofDouble also keeps large whole
 * doubles as Long values.
 */
package app.support;

import com.google.gson.JsonPrimitive;

public class JsonDefaults {

    public final static Number DEFAULT_NUMBER = Float.NaN;
    public final static Boolean DEFAULT_BOOLEAN = Boolean.FALSE;

    public static Boolean orFalse(final Boolean value) {
        return value == null ? DEFAULT_BOOLEAN : value;
    }

    public static Number orDefaultNumber(final Number number) {
        return number == null ? DEFAULT_NUMBER : number;
    }

    public static String orNullString(final String input) {
        return input == null ? "null" : input;
    }

    public static JsonPrimitive ofBoolean(final Boolean value) {
        return new JsonPrimitive(orFalse(value));
    }

    /**
     * A non-null value such as 3.0E10 is above Integer.MAX_VALUE and has no fraction, so it
     * becomes the Long 30000000000. A value such as 2.5, or null, takes the default path instead.
     */
    public static JsonPrimitive ofDouble(final Double value) {
        // whole numbers beyond the int range are kept as Long
        if (value != null && value.floatValue() > (float) Integer.MAX_VALUE
                && value.longValue() == value.doubleValue()) {

            return new JsonPrimitive(new Long(value.longValue()));
        }
        return new JsonPrimitive(orDefaultNumber(value));
    }


    public static JsonPrimitive ofNumber(final Number number) {
        return new JsonPrimitive(orDefaultNumber(number));
    }

    public static JsonPrimitive ofString(final String value) {
        return new JsonPrimitive(orNullString(value));
    }
}
