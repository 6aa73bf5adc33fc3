/*
 * Groups int codes for job filter categories, with ALL as -1. Type is a marker annotation kept
 * only in source and absent at runtime.
 */
package com.lorderel.api.data.JobData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JobFilterCode {
    public static final int ALL          = -1;

    public static final int JOB_ROLE     = 101;
    public static final int JOB_DISTRICT = 102;
    public static final int JOB_DUTY     = 103;
    public static final int MAJOR        = 104;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
