/*
 * Stand-in for the AWS Android SDK (S3 is a service that can't be had here): an S3 client that
 * keeps each uploaded file on this machine, at <dir>/<bucket>/<key>, where dir is the system
 * property howdy.s3.dir, or else howdy-s3 in the temp folder. An object's URL is that of its file.
 */
package com.amazonaws.services.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AmazonS3Client implements AmazonS3 {

    public AmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider, ClientConfiguration configuration) {
    }

    /** The endpoint names a remote region; the files are kept here whatever it is. */
    public void setEndpoint(String endpoint) {
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) {
        File target = file(request.getBucketName(), request.getKey());
        // A key ending in / is a folder: it is made, and its empty content is not written.
        boolean folder = request.getKey().endsWith("/");
        try {
            (folder ? target : target.getParentFile()).mkdirs();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            try (InputStream in = request.getFile() != null ? new FileInputStream(request.getFile()) : request.getInputStream();
                 OutputStream out = folder ? null : new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    md5.update(buffer, 0, n);
                    out.write(buffer, 0, n);
                }
            }
            StringBuilder eTag = new StringBuilder();
            for (byte b : md5.digest()) eTag.append(String.format("%02x", b));
            return new PutObjectResult(eTag.toString());
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new AmazonClientException("Unable to keep " + request.getKey() + " in " + request.getBucketName(), e);
        }
    }

    public URL getUrl(String bucketName, String key) {
        try {
            return file(bucketName, key).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new AmazonClientException("No URL for " + key, e);
        }
    }

    private static File file(String bucketName, String key) {
        String dir = System.getProperty("howdy.s3.dir");
        File root = dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "howdy-s3");
        return new File(new File(root, bucketName), key);
    }
}
