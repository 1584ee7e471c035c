/*
 * Stand-in for the AWS Android SDK (S3 is a service that can't be had here): who may read an
 * object. Every kept file is readable on this machine.
 */
package com.amazonaws.services.s3.model;

public enum CannedAccessControlList {
    PublicRead
}
