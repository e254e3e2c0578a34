/*
 * Parses a "yyyy-MM-dd HH:mm" string into a Date and returns null on any parse error, after
 * printing the exception.
 */
package com.cc.pdfwd.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TUtils {

    public static Date stringToDate(String stringTime) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            date = sdf.parse(stringTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
}
