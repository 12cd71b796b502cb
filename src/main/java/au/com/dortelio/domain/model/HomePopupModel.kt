/*
 * Holds the data of a roster shift or a person row, plus a masked copy helper that builds a new
 * instance from an existing one. The helper takes a replacement value for each of the first
 * seventeen fields and a mask; each field comes either from the model or from its argument. Every
 * field after endDate, roomName to lunchValue, is always carried over from the model. Because copy
 * runs the constructor, the new object's inherited BaseModel row state (selected, childList and
 * the rest) starts at BaseModel's defaults, not the source's.
 */
package au.com.dortelio.domain.model

import java.util.Date

/**
 * A shift on the staff roster, or a person in a like/view list. A shift runs from startDate to
 * endDate; startTime and endTime are its "HH:mm" times.
 */
data class HomePopupModel(
    @JvmField var id: String = "",
    @JvmField var userId: String = "",
    @JvmField var userName: String = "",
    @JvmField var centreId: String = "",
    @JvmField var centreName: String = "",
    @JvmField var centreAlias: String = "",
    @JvmField var staffId: String = "",
    @JvmField var roomId: String = "",
    @JvmField var title: String = "",
    @JvmField var startTime: String = "",
    @JvmField var endTime: String = "",
    @JvmField var description: String = "",
    @JvmField var imageUrl: String = "",
    @JvmField var linkUrl: String = "",
    @JvmField var linkTitle: String = "",
    @JvmField var startDate: Date? = null,
    @JvmField var endDate: Date? = null,
    @JvmField var roomName: String = "",
    @JvmField var day: String = "",
    @JvmField var dayName: String = "",
    @JvmField var shiftTime: String = "",
    @JvmField var category: String = "",
    @JvmField var filterValue: String = "",
    @JvmField var subtitle: String = "",
    @JvmField var name: String = "",
    @JvmField var type: String = "",
    @JvmField var outcome: String = "",
    @JvmField var avatar: String = "",
    @JvmField var avatarUrl: String = "",
    @JvmField var session: String = "",
    @JvmField var info: String = "",
    @JvmField var staffEducation: String = "",
    @JvmField var firstAid: Boolean = false,
    @JvmField var asthma: Boolean = false,
    @JvmField var anaphylaxis: Boolean = false,
    @JvmField var hasMedication: Boolean = false,
    @JvmField var hasMedicationDose: Boolean = false,
    @JvmField var hasMedicationTime: Boolean = false,
    @JvmField var headerValue: String = "",
    @JvmField var lunchValue: String = ""
) : BaseModel() {
    // The copy is shallow: any field taken from the model refers to the same object, and no
    // argument is checked beyond null.
    companion object {
        // Fields 0 to 16 in order, id to endDate; each set bit of mask keeps the model's field.
        @JvmStatic
        fun `copy$default`(
            model: HomePopupModel, id: String?, userId: String?, userName: String?, centreId: String?, centreName: String?,
            centreAlias: String?, staffId: String?, roomId: String?, title: String?, startTime: String?, endTime: String?,
            description: String?, imageUrl: String?, linkUrl: String?, linkTitle: String?, startDate: Date?, endDate: Date?, mask: Int
        ): HomePopupModel {
            // keep tests one bit of mask. For mask 5 (binary 101), keep(0) and keep(2) are true,
            // so id and userName come from the model, while keep(1) is false, so userId takes the
            // argument.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // A null string argument for a field that is not kept becomes "", but a null startDate
            // or endDate stays null. Mask 0 replaces all seventeen fields; mask 0x1FFFF sets all
            // seventeen bits and returns a copy equal to the model.
            return model.copy(
                id = if (keep(0)) model.id else id.orEmpty(),
                userId = if (keep(1)) model.userId else userId.orEmpty(),
                userName = if (keep(2)) model.userName else userName.orEmpty(),
                centreId = if (keep(3)) model.centreId else centreId.orEmpty(),
                centreName = if (keep(4)) model.centreName else centreName.orEmpty(),
                centreAlias = if (keep(5)) model.centreAlias else centreAlias.orEmpty(),
                staffId = if (keep(6)) model.staffId else staffId.orEmpty(),
                roomId = if (keep(7)) model.roomId else roomId.orEmpty(),
                title = if (keep(8)) model.title else title.orEmpty(),
                startTime = if (keep(9)) model.startTime else startTime.orEmpty(),
                endTime = if (keep(10)) model.endTime else endTime.orEmpty(),
                description = if (keep(11)) model.description else description.orEmpty(),
                imageUrl = if (keep(12)) model.imageUrl else imageUrl.orEmpty(),
                linkUrl = if (keep(13)) model.linkUrl else linkUrl.orEmpty(),
                linkTitle = if (keep(14)) model.linkTitle else linkTitle.orEmpty(),
                startDate = if (keep(15)) model.startDate else startDate,
                endDate = if (keep(16)) model.endDate else endDate
            )
        }
    }
}
