/*
 * Immutable pair of a success flag and the reflection returned with it. Equality, hashing and the
 * text form all use both fields, so two results with the same flag and equal reflections compare
 * equal and hash alike.
 */
package app.reflection;

import au.com.dortelio.domain.model.ReflectionModel;

import com.google.android.gms.internal.ads.ub1;

public final class AddUpdateReflectionResult {
    public final boolean isSuccess;
    public final ReflectionModel reflection;

    public AddUpdateReflectionResult(boolean isSuccess, ReflectionModel reflection) {
        this.isSuccess = isSuccess;
        this.reflection = reflection;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AddUpdateReflectionResult)) {
            return false;
        } else {
            AddUpdateReflectionResult other = (AddUpdateReflectionResult) object;
            if (this.isSuccess != other.isSuccess) {
                return false;
            } else if (!ub1.b(this.reflection, other.reflection)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int isSuccess = this.isSuccess ? 1 : 0;
        if (isSuccess != 0) {
            isSuccess = 1;
        }
        // The flag contributes 31 or 0, and the reflection's hash, or 0 for null, is added. For
        // example, a success with a null reflection hashes to 31.
        int result = isSuccess * 31;
        ReflectionModel reflectionModel = this.reflection;
        return result + (reflectionModel == null ? 0 : reflectionModel.hashCode());
    }

    @Override
    public final String toString() {
        return "AddUpdateReflectionResult(isSuccess=" + this.isSuccess + ", reflection=" + this.reflection + ")";
    }
}
