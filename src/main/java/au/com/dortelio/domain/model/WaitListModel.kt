/*
 * Holds a waitlist application as mutable string fields that all default to empty, and builds
 * partial copies of it. The companion copy takes a model, one nullable value per field and an int
 * mask. For each field whose bit is set, it keeps the model's value; otherwise it takes the passed
 * value, with null becoming an empty string. The result is a new instance from the data class
 * copy, so the given model itself is not changed.
 */
package au.com.dortelio.domain.model

/**
 * A waitlist application, filled in over the steps of the waitlist form: the parent's details,
 * then up to two children with their ages and days, then notes.
 */
data class WaitListModel(
    @JvmField var phone: String = "",
    @JvmField var email: String = "",
    @JvmField var parentSurname: String = "",
    @JvmField var parentFirstname: String = "",
    @JvmField var relationship: String = "",
    @JvmField var additionalInformation: String = "",
    @JvmField var child1Days: String = "",
    @JvmField var child1Age: String = "",
    @JvmField var child1Surname: String = "",
    @JvmField var child1Firstname: String = "",
    @JvmField var child1Gender: String = "",
    @JvmField var child2Days: String = "",
    @JvmField var child2Age: String = "",
    @JvmField var child2Surname: String = "",
    @JvmField var child2Firstname: String = "",
    @JvmField var child2Gender: String = ""
) : BaseModel() {
    companion object {
        /**
         * Each set bit of mask keeps the model's field: bit 0 phone, 1 email, 2 parentSurname,
         * 3 parentFirstname, 4 relationship, 5 additionalInformation, 7 child1Days, 8 child1Age,
         * 9 child1Surname, 10 child1Firstname, 11 child1Gender, 12 child2Days, 13 child2Age,
         * 14 child2Surname, 15 child2Firstname, 16 child2Gender.
         */
        @JvmStatic
        fun copy(
            model: WaitListModel, phone: String?, email: String?, parentSurname: String?, parentFirstname: String?,
            relationship: String?, child1Days: String?, child1Age: String?, child1Surname: String?, child1Firstname: String?,
            child1Gender: String?, child2Days: String?, child2Age: String?, child2Surname: String?, child2Firstname: String?,
            child2Gender: String?, additionalInformation: String?, mask: Int
        ): WaitListModel {
            // keep tests one bit of mask. With mask = 5 (binary 101), keep(0) and keep(2) are
            // true, so phone and parentSurname stay as in model while email takes the passed
            // email, or empty if null. Bit 6 is never tested, and bits above 16 are ignored.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // The parameter order differs from the bit order: additionalInformation is the last
            // value passed but is bit 5. A clear bit with a null value writes an empty string, not
            // the old value, so to keep a field its bit must be set.
            return model.copy(
                phone = if (keep(0)) model.phone else phone.orEmpty(),
                email = if (keep(1)) model.email else email.orEmpty(),
                parentSurname = if (keep(2)) model.parentSurname else parentSurname.orEmpty(),
                parentFirstname = if (keep(3)) model.parentFirstname else parentFirstname.orEmpty(),
                relationship = if (keep(4)) model.relationship else relationship.orEmpty(),
                additionalInformation = if (keep(5)) model.additionalInformation else additionalInformation.orEmpty(),
                child1Days = if (keep(7)) model.child1Days else child1Days.orEmpty(),
                child1Age = if (keep(8)) model.child1Age else child1Age.orEmpty(),
                child1Surname = if (keep(9)) model.child1Surname else child1Surname.orEmpty(),
                child1Firstname = if (keep(10)) model.child1Firstname else child1Firstname.orEmpty(),
                child1Gender = if (keep(11)) model.child1Gender else child1Gender.orEmpty(),
                child2Days = if (keep(12)) model.child2Days else child2Days.orEmpty(),
                child2Age = if (keep(13)) model.child2Age else child2Age.orEmpty(),
                child2Surname = if (keep(14)) model.child2Surname else child2Surname.orEmpty(),
                child2Firstname = if (keep(15)) model.child2Firstname else child2Firstname.orEmpty(),
                child2Gender = if (keep(16)) model.child2Gender else child2Gender.orEmpty()
            )
        }
    }
}
