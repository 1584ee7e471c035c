/*
 * Stand-in for the AWS Android SDK (S3 is a service that can't be had here): a file or stream
 * to be kept under a bucket and key.
 */
package com.amazonaws.services.s3.model;

import java.io.File;
import java.io.InputStream;

public class PutObjectRequest {

    final String bucketName;
    final String key;
    final File file;
    final InputStream input;

    public PutObjectRequest(String bucketName, String key, File file) {
        this.bucketName = bucketName;
        this.key = key;
        this.file = file;
        this.input = null;
    }

    public PutObjectRequest(String bucketName, String key, InputStream input, ObjectMetadata metadata) {
        this.bucketName = bucketName;
        this.key = key;
        this.file = null;
        this.input = input;
    }

    public PutObjectRequest withCannedAcl(CannedAccessControlList acl) {
        return this;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }

    public InputStream getInputStream() {
        return input;
    }
}
