package au.com.dortelio.domain.model

/**
 * One dose of a medication: how it is given, when, and how much.
 */
data class AdministeredModel(
    @JvmField var method: String = "",
    @JvmField var time: String = "",
    @JvmField var dosage: String = "",
    @JvmField var administeredBy: String = "",
    @JvmField var administeredAt: String = ""
) : BaseModel() {
    companion object {
        // Each set bit of mask keeps the model's field: bit 0 method, 1 time, 2 dosage,
        // 3 administeredBy, 4 administeredAt.
        @JvmStatic
        fun copy(model: AdministeredModel, method: String?, time: String?, dosage: String?, administeredBy: String?, administeredAt: String?, mask: Int) =
            model.copy(
                method = if (mask and 1 != 0) model.method else method.orEmpty(),
                time = if (mask and 2 != 0) model.time else time.orEmpty(),
                dosage = if (mask and 4 != 0) model.dosage else dosage.orEmpty(),
                administeredBy = if (mask and 8 != 0) model.administeredBy else administeredBy.orEmpty(),
                administeredAt = if (mask and 16 != 0) model.administeredAt else administeredAt.orEmpty()
            )
    }
}
