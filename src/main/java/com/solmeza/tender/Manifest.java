/*
 * Exposes a single permission name as a string constant inside a nested permission holder class.
 */
package com.solmeza.tender;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.edior.hhenquiry.enquiryapp.permission.JPUSH_MESSAGE";
    }
}
