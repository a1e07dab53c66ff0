package com.velnovex;

/**
 * Stand-in for the ad library's string decoder. The library hides its strings; this stand-in
 * hands them back as they are.
 */
public class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
