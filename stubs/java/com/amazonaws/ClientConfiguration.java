/*
 * Stand-in for the AWS Android SDK (S3 is a service that can't be had here): the connection
 * settings of an S3 client. Nothing goes over a network here, so they change nothing.
 */
package com.amazonaws;

public class ClientConfiguration {

    public void setMaxErrorRetry(int maxErrorRetry) {
    }

    public void setConnectionTimeout(int connectionTimeout) {
    }

    public void setSocketTimeout(int socketTimeout) {
    }

    public void setProtocol(Protocol protocol) {
    }
}
