/*
 * Stand-in for the AWS Android SDK (S3 is a service that can't be had here): the protocol a
 * client would talk.
 */
package com.amazonaws;

public enum Protocol {
    HTTP, HTTPS
}
