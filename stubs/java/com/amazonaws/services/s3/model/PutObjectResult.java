/*
 * Stand-in for the AWS Android SDK (S3 is a service that can't be had here): the answer to an
 * upload: the ETag is the MD5 of the kept content, in hex.
 */
package com.amazonaws.services.s3.model;

public class PutObjectResult {

    private final String eTag;

    public PutObjectResult(String eTag) {
        this.eTag = eTag;
    }

    public String getETag() {
        return eTag;
    }
}
