/*
 * Three constants, each holding an image file name passed to its constructor.
 */
package com.zalvivik.renyong.util;

enum AgeType {
    age8("shiling_8.png"),
    age12("shiling_12.png"),
    age16("shiling_16.png");
    public String fileName;

    AgeType(String fn) {
        fileName = fn;
    }
}
