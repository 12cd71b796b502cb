/*
 * Immutable value describing the result of an injury update: whether it succeeded, whether it was
 * a comment-only update, and the signature string. equals, hashCode and toString are all built
 * from these three fields, so two results with the same values compare equal and hash alike.
 */
package app.injury;

import com.google.android.gms.internal.ads.ub1;

import json.JsonRequestFactory;

public final class UpdateInjuryResult {
        public final boolean isUpdateComment;
        public final String signature;
        public final boolean success;

        /**
         * Parameter order differs from field order: signature comes first here but last in
         * toString.
         */
        public UpdateInjuryResult(String signature, boolean success, boolean isUpdateComment) {
            ub1.o("signature", signature);
            this.success = success;
            this.isUpdateComment = isUpdateComment;
            this.signature = signature;
        }

        public final boolean isSuccess() {
            return success;
        }

        /** A comment-only update sends no signature, so none is copied back. */
        public final boolean getSkipSignature() {
            return isUpdateComment;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateInjuryResult)) {
                return false;
            }
            UpdateInjuryResult updateInjuryResult = (UpdateInjuryResult) obj;
            if (this.success != updateInjuryResult.success) {
                return false;
            }
            if (this.isUpdateComment != updateInjuryResult.isUpdateComment) {
                return false;
            }
            if (!ub1.b(this.signature, updateInjuryResult.signature)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Booleans count as 1 or 0: success true and isUpdateComment true give (1*31 + 1)*31 =
            // 992, to which signature.hashCode() is added.
            int successHash = this.success ? 1 : 0;
            int hash = successHash * 31;
            int updateCommentHash = this.isUpdateComment ? 1 : 0;
            return this.signature.hashCode() + ((hash + updateCommentHash) * 31);
        }

        @Override
        public final String toString() {
            // Builds "UpdateInjuryResult(success=..., isUpdateComment=..., signature=" and lets
            // JsonRequestFactory.appendToString add the signature and the closing ")".
            StringBuilder builder = new StringBuilder("UpdateInjuryResult(success=");
            builder.append(this.success);
            builder.append(", isUpdateComment=");
            builder.append(this.isUpdateComment);
            builder.append(", signature=");
            return JsonRequestFactory.appendToString(builder, this.signature, ")");
        }
    }
