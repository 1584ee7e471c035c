/*
 * Stand-in for the AWS Android SDK (S3 is a service that can't be had here): an S3 client.
 */
package com.amazonaws.services.s3;

import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;

public interface AmazonS3 {

    PutObjectResult putObject(PutObjectRequest request);
}
