/*
 * Unchecked exception that always wraps the Throwable that caused it.
 */
package com.sdk.statistic.exception

class DatabaseException(throwable: Throwable) : RuntimeException(throwable)
