/*
 * Stand-in for the AWS Android SDK (S3 is a service that can't be had here): the identity
 * pool credentials. No sign-in service is asked; the local uploads need none.
 */
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }
}
