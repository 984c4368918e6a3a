// Stand-in for Google Fit's FitnessOptions (play-services-fitness isn't served here): the sign-in extension for the
// step count types, which need the activity read scope.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.Collections;
import java.util.List;

public class FitnessOptions implements GoogleSignInOptionsExtension {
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
        return Collections.singletonList(Fitness.SCOPE_ACTIVITY_READ);
    }

    public static class Builder {
        public Builder addDataType(DataType dataType) {
            // The type is not kept in this stub, unlike Google Fit, whose options hold each type
            // asked for at sign-in.
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions();
        }
    }
}
