/*
 * Stand-in for Google Fit (play-services-fitness, not served by Maven Central): the Fit data types an account is asked for, as a sign-in extension for the real
 * GoogleSignIn. Step counts and calories are activity data, read without write access, so every
 * type asked for here needs the Fit activity read scope.
 */
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FitnessOptions implements GoogleSignInOptionsExtension {

    private static final String ACTIVITY_READ = "https://www.googleapis.com/auth/fitness.activity.read";

    private final Set<DataType> dataTypes;

    private FitnessOptions(Set<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        if (!dataTypes.isEmpty()) {
            scopes.add(new Scope(ACTIVITY_READ));
        }
        return scopes;
    }

    public static class Builder {

        private final Set<DataType> dataTypes = new HashSet<>();

        public Builder addDataType(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(dataTypes);
        }
    }
}
