package au.com.dortelio.domain.model

/**
 * The staff roster. As loaded, it holds the week's shifts, leave, extra shifts and the rosters
 * of each weekday (the *Popups lists); a roster of those lists carries the times and the person
 * of one shift. The screens split it into one RosterModel per day, whose items are the rows shown.
 */
data class RosterModel(
    @JvmField var id: String = "",
    @JvmField var date: String = "",
    @JvmField var title: String = "",
    @JvmField var name: String = "",
    @JvmField var session: String = "",
    @JvmField var avatar: String = "",
    @JvmField var day: String = "",
    @JvmField var className: String = "",
    @JvmField var note: String = "",
    @JvmField var jobId: String = "",
    @JvmField var userId: String = "",
    @JvmField var userName: String = "",
    @JvmField var centreId: String = "",
    @JvmField var centreName: String = "",
    @JvmField var centreAlias: String = "",
    @JvmField var startTime: String = "",
    @JvmField var endTime: String = "",
    @JvmField var description: String = "",
    @JvmField var imageUrl: String = "",
    @JvmField var linkUrl: String = "",
    @JvmField var linkTitle: String = "",
    @JvmField var acknowledgements: List<UserModel>? = null,
    @JvmField var bids: List<HomePopupModel>? = null,
    @JvmField var leaveUsers: List<UserModel> = ArrayList(),
    @JvmField var shifts: MutableList<HomePopupModel> = ArrayList(),
    @JvmField var extraShifts: MutableList<HomePopupModel> = ArrayList(),
    @JvmField var entries: List<BaseModel> = ArrayList(),
    @JvmField var items: List<BaseModel> = ArrayList(),
    @JvmField var mondayPopups: List<RosterModel>? = null,
    @JvmField var tuesdayPopups: List<RosterModel>? = null,
    @JvmField var wednesdayPopups: List<RosterModel>? = null,
    @JvmField var thursdayPopups: List<RosterModel>? = null,
    @JvmField var fridayPopups: List<RosterModel>? = null,
    @JvmField var saturdayPopups: List<RosterModel>? = null,
    @JvmField var otherPopups: List<RosterModel>? = null
) : BaseModel() {
    // A day of the week: its date label, e.g. "Mon \n May 06", which also names the day, and the
    // shifts shown under it. The rows shown are the day's shifts, then its entries (the staff on
    // leave under their header): the week's shifts added to shifts are the rows its page, its
    // dialog and the week's total read, and the entries are shown after them but are no shifts.
    @Suppress("UNCHECKED_CAST")
    fun setup(label: String, popups: List<*>?) {
        title = label
        day = label
        val rows = ArrayList<BaseModel>((popups ?: ArrayList<BaseModel>()) as List<BaseModel>)
        items = object : AbstractList<BaseModel>() {
            override val size get() = shifts.size + entries.size
            override fun get(index: Int) = if (index < shifts.size) shifts[index] else entries[index - shifts.size]
        }
        shifts = rows as MutableList<HomePopupModel>
    }

    // A day of the roster: the users shown under it share one list with the other rosters of
    // that day.
    fun setDayUsers(day: String, users: List<UserModel>) {
        this.day = day
        items = users
    }

    @Suppress("UNCHECKED_CAST")
    override fun setItems(id: String?, items: List<*>?) {
        this.id = id.orEmpty()
        this.items = (items ?: ArrayList<BaseModel>()) as List<BaseModel>
    }

    companion object {
        // Each set bit of mask keeps the model's field: bit 14 date, bit 18 title.
        @JvmStatic
        fun copy(model: RosterModel, date: String?, title: String?, mask: Int) =
            model.copy(
                date = if (mask and (1 shl 14) != 0) model.date else date.orEmpty(),
                title = if (mask and (1 shl 18) != 0) model.title else title.orEmpty()
            )
    }
}
