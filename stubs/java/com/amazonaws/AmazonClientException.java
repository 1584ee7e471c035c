/*
 * Stand-in for the AWS Android SDK (S3 is a service that can't be had here): an upload that
 * could not be kept.
 */
package com.amazonaws;

public class AmazonClientException extends RuntimeException {

    public AmazonClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
