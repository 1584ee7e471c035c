/*
 * Stand-in for the AWS Android SDK (S3 is a service that can't be had here): the metadata of
 * an object sent from a stream. The length is that of the stream itself.
 */
package com.amazonaws.services.s3.model;

public class ObjectMetadata {

    public void setContentLength(long contentLength) {
    }
}
