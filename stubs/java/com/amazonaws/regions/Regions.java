/*
 * Stand-in for the AWS Android SDK (S3 is a service that can't be had here): the region the
 * credentials are asked in.
 */
package com.amazonaws.regions;

public enum Regions {
    DEFAULT_REGION
}
