/*
 * Converts the entity objects received from the server into the domain models the app's screens
 * use, with one stateless mapping function per entity type. Nested entities go through the other
 * functions in the same object. A user converts its rooms, reports and outcomes, and a room
 * converts its staff, users and children back through the user mapping, so the recursion goes as
 * deep as the entity tree does. Nothing is kept between calls, and the functions can be called in
 * any order. Several nested lists stay null when absent. The aliases and extension functions at
 * the end only forward to the main mappings.
 */
package app.mapper

import au.com.dortelio.domain.model.AttendanceModel
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.CasualModel
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.domain.model.ChildDetailModel
import au.com.dortelio.domain.model.ChildDetailV2Model
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.FormBuilderModel
import au.com.dortelio.domain.model.HazardModel
import au.com.dortelio.domain.model.QuanoNoModel
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.MedicationModel
import au.com.dortelio.domain.model.NotificationModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.ProgramModel
import au.com.dortelio.domain.model.QipModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BoardEntity
import au.com.dortelio.entity.CalendarEntity
import au.com.dortelio.entity.CasualEntity
import au.com.dortelio.entity.ChecklistEntity
import au.com.dortelio.entity.HazardEntity
import au.com.dortelio.entity.BranoTorEntity
import au.com.dortelio.entity.ChildDetailEntity
import au.com.dortelio.entity.ChildDetailV2Entity
import au.com.dortelio.entity.CommentEntity
import au.com.dortelio.entity.DayAvailabilityEntity
import au.com.dortelio.entity.DiaryEntity
import au.com.dortelio.entity.FormBuilderEntity
import au.com.dortelio.entity.GarnoToEntity
import au.com.dortelio.entity.InfoEntity
import au.com.dortelio.entity.InjuryEntity
import au.com.dortelio.entity.MarketEntity
import au.com.dortelio.entity.MediaEntity
import au.com.dortelio.entity.MedicationEntity
import au.com.dortelio.entity.NotificationEntity
import au.com.dortelio.entity.OutcomeEntity
import au.com.dortelio.entity.ProgramEntity
import au.com.dortelio.entity.QipEntity
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.entity.RoomEntity
import au.com.dortelio.entity.RosterEntity
import au.com.dortelio.entity.SettingEntity
import au.com.dortelio.entity.TimeSheetEntity
import au.com.dortelio.entity.UserEntity

/**
 * Turns the entities the server sends into the models the screens show. Missing text becomes "",
 * missing lists become empty; dates and nullable fields pass through as they came.
 */
object EntityMapper {
    /**
     * Builds a UserModel field by field from a UserEntity. The String fields go through orEmpty.
     * Dates, flags and the twenty Monday-to-Friday session values are copied unchanged, so their
     * null-ness survives. The reports list prefers sleep over reports: when sleep is non-null,
     * even an empty list, reports is ignored. So an entity with an empty sleep list and three
     * reports yields an empty reports list. rooms, children and parentOutcome are mapped element
     * by element and come out empty when absent.
     */
    @JvmStatic
    fun toUserModel(e: UserEntity): UserModel = UserModel(
        id = e.id.orEmpty(),
        memberId = e.memberId.orEmpty(),
        userId = e.userId.orEmpty(),
        fullName = e.fullName.orEmpty(),
        avatar = e.avatar.orEmpty(),
        role = e.role.orEmpty(),
        userType = e.userType.orEmpty(),
        roomId = e.roomId.orEmpty(),
        roomName = e.roomName.orEmpty(),
        childId = e.childId.orEmpty(),
        child = e.child.orEmpty(),
        centre = e.centre.orEmpty(),
        centreId = e.centreId.orEmpty(),
        parentId = e.parentId.orEmpty(),
        parentName = e.parentName.orEmpty(),
        parent = e.parent.orEmpty(),
        name = e.name.orEmpty(),
        displayName = e.displayName.orEmpty(),
        className = e.className.orEmpty(),
        description = e.description.orEmpty(),
        picture = e.picture.orEmpty(),
        photo = e.photo.orEmpty(),
        defaultPhoto = e.defaultPhoto.orEmpty(),
        avatarUrl = e.avatarUrl.orEmpty(),
        loginType = e.loginType.orEmpty(),
        contactId = e.contactId.orEmpty(),
        key = e.key.orEmpty(),
        pin = e.pin.orEmpty(),
        noteId = e.noteId.orEmpty(),
        rawData = e.rawData.orEmpty(),
        notice = e.notice.orEmpty(),
        errorCode = e.errorCode.orEmpty(),
        groupId = e.groupId.orEmpty(),
        locationId = e.locationId.orEmpty(),
        // The child's first name and surname, as the re-enrolment sends them.
        schoolId = e.firstName.orEmpty(),
        familyId = e.surname.orEmpty(),
        groupName = e.groupName.orEmpty(),
        filterValue = e.filterValue.orEmpty(),
        attendanceStatus = e.attendanceStatus.orEmpty(),
        attendanceTime = e.attendanceTime,
        birthday = e.birthday,
        dateOfBirth = e.dateOfBirth,
        severeCondition = e.severeCondition.orEmpty(),
        allergy = e.allergy.orEmpty(),
        leaveDay = e.leaveDay,
        isActive = e.isActive,
        present = e.present,
        hasAllergies = e.hasAllergies,
        hasMedication = e.hasMedication,
        hideOverlap = e.hideOverlap,
        hasNoTag = e.hasNoTag,
        isTagged = e.isTagged,
        hidden = e.hidden,
        monFirstSession = e.monFirstSession,
        monSecondSession = e.monSecondSession,
        monThirdSession = e.monThirdSession,
        monFourthSession = e.monFourthSession,
        tueFirstSession = e.tueFirstSession,
        tueSecondSession = e.tueSecondSession,
        tueThirdSession = e.tueThirdSession,
        tueFourthSession = e.tueFourthSession,
        wedFirstSession = e.wedFirstSession,
        wedSecondSession = e.wedSecondSession,
        wedThirdSession = e.wedThirdSession,
        wedFourthSession = e.wedFourthSession,
        thuFirstSession = e.thuFirstSession,
        thuSecondSession = e.thuSecondSession,
        thuThirdSession = e.thuThirdSession,
        thuFourthSession = e.thuFourthSession,
        friFirstSession = e.friFirstSession,
        friSecondSession = e.friSecondSession,
        friThirdSession = e.friThirdSession,
        friFourthSession = e.friFourthSession,
        rooms = e.rooms?.map { toRoomModel(it) }.orEmpty(),
        reports = ArrayList((e.sleep ?: e.reports)?.map { toReportModel(it) }.orEmpty()),
        children = e.children?.map { toReportModel(it) }.orEmpty(),
        parentOutcome = e.parentOutcome?.map { toOutComeModel(it) }.orEmpty()
    ).apply {
        // The contact details are assigned inside apply after the constructor has run, as settable
        // properties of the built model rather than constructor arguments; each becomes an empty
        // string when the entity lacks it.
        email = e.email.orEmpty()
        address = e.address.orEmpty()
        suburb = e.suburb.orEmpty()
        state = e.state.orEmpty()
        postcode = e.postcode.orEmpty()
        phone = e.phone.orEmpty()
        workPhone = e.workPhone.orEmpty()
        homePhone = e.homePhone.orEmpty()
        crn = e.crn.orEmpty()
    }

    /** The day's sign-in and sign-out of a report row, as the attendance list shows them. */
    @JvmStatic
    fun toAttendanceModel(e: ReportEntity) = AttendanceModel(
        isAttending = e.attending,
        signInParentId = e.signInParentId.orEmpty(),
        signOutParentId = e.signOutParentId.orEmpty(),
        signInStaffId = e.signInId.orEmpty(),
        signInTime = e.signInTime.orEmpty(),
        signOutTime = e.signOutTime.orEmpty(),
        signOutStaffId = e.signOutId.orEmpty(),
        signInDateTime = e.signInDateTime,
        signOutDateTime = e.signOutDateTime,
        signIn = e.signInTime.orEmpty(),
        signOut = e.signOutTime.orEmpty(),
        isSignedIn = !e.signInTime.isNullOrEmpty(),
        signedInBy = e.signInName.orEmpty(),
        signedOutBy = e.signOutName.orEmpty()
    )

    /**
     * Flattens one ReportEntity into a ReportModel that holds several kinds of daily record at
     * once: meals, bottles, sunscreen, sleep, nappies, temperature and attendance. Nested sleep
     * and bottles entries are mapped recursively with this same function, and sunscreens become
     * subReports. attendances always holds exactly one entry, built by toAttendanceModel from this
     * same entity, so its sign-in values repeat the ones set directly here. bottleDate is null
     * when bottleTimeDate is missing. calvoTorId and the date and numeric fields are copied
     * unchanged.
     */
    @JvmStatic
    fun toReportModel(e: ReportEntity): ReportModel = ReportModel(
        id = e.id.orEmpty(),
        reportId = e.reportId.orEmpty(),
        reportType = e.reportType.orEmpty(),
        type = e.type.orEmpty(),
        owner = e.owner.orEmpty(),
        name = e.name.orEmpty(),
        nickname = e.nickname.orEmpty(),
        avatar = e.avatar.orEmpty(),
        avatarUrl = e.avatarUrl.orEmpty(),
        picture = e.picture.orEmpty(),
        child = e.child.orEmpty(),
        childId = e.childId.orEmpty(),
        childName = e.childName.orEmpty(),
        childAvatar = e.childAvatar.orEmpty(),
        childPicture = e.childPicture.orEmpty(),
        className = e.className.orEmpty(),
        room = e.room.orEmpty(),
        roomId = e.roomId.orEmpty(),
        roomName = e.roomName.orEmpty(),
        staff = e.staff.orEmpty(),
        staffName = e.staffName.orEmpty(),
        recordedBy = e.recordedBy.orEmpty(),
        action = e.action.orEmpty(),
        summary = e.summary.orEmpty(),
        note = e.note.orEmpty(),
        otherNote = e.otherNote.orEmpty(),
        notes = e.notes.orEmpty(),
        comments = e.comments.orEmpty(),
        mediaUrl = e.mediaUrl.orEmpty(),
        imageUrl = e.imageUrl.orEmpty(),
        attendanceImageUrl = e.attendanceImageUrl.orEmpty(),
        label = e.label.orEmpty(),
        nappyName = e.nappyName.orEmpty(),
        nappyValue = e.nappyValue.orEmpty(),
        recordDate = e.recordDate,
        sunscreenDate = e.sunscreenDate,
        temperatureDate = e.temperatureDate,
        signInDate = e.signInDate,
        signOutDate = e.signOutDate,
        signInNote = e.signInNote.orEmpty(),
        signOutNote = e.signOutNote.orEmpty(),
        isEditable = e.isEditable,
        isCompleted = e.isCompleted,
        sleeps = e.sleep?.map { toReportModel(it) }.orEmpty(),
        date = e.date,
        time = e.time,
        reportDate = e.reportDate,
        reportTime = e.reportTime,
        recordTime = e.recordTime,
        noteTime = e.noteTime,
        checkTime = e.checkTime,
        status = e.status,
        attendanceStatus = e.attendanceStatus,
        attendanceId = e.attendanceId.orEmpty(),
        attendanceDate = e.attendanceDate.orEmpty(),
        attendances = arrayListOf(toAttendanceModel(e)),
        isAttending = e.attending,
        isAttended = e.isAttended,
        attended = e.attended,
        isAbsent = e.isAbsent,
        isActive = e.isActive,
        isVisible = e.isVisible,
        isMarked = e.isMarked,
        isPending = e.isPending,
        isNorroTia = e.norroTia,
        casual = e.casual,
        session = e.session.orEmpty(),
        signInId = e.signInId.orEmpty(),
        signInName = e.signInName.orEmpty(),
        signInParentId = e.signInParentId.orEmpty(),
        signInTime = e.signInTime.orEmpty(),
        signInDateTime = e.signInDateTime,
        signOutId = e.signOutId.orEmpty(),
        signOutName = e.signOutName.orEmpty(),
        signOutParentId = e.signOutParentId.orEmpty(),
        signOutTime = e.signOutTime.orEmpty(),
        signOutDateTime = e.signOutDateTime,
        signOutStatus = e.signOutStatus,
        inTime = e.inTime,
        outTime = e.outTime,
        inSignature = e.inSignature.orEmpty(),
        outSignature = e.outSignature.orEmpty(),
        signature = e.signature.orEmpty(),
        secondSignature = e.secondSignature.orEmpty(),
        needsSecondSignature = e.needsSecondSignature,
        canSign = e.canSign,
        breakfast = e.breakfast.orEmpty(),
        morningTea = e.morningTea.orEmpty(),
        lunch = e.lunch.orEmpty(),
        lunch1 = e.lunch1.orEmpty(),
        lunch2 = e.lunch2.orEmpty(),
        afternoonTea = e.afternoonTea.orEmpty(),
        lateSnack = e.lateSnack.orEmpty(),
        dinner = e.dinner.orEmpty(),
        breakfastNote = e.breakfastNote.orEmpty(),
        morningTeaNote = e.morningTeaNote.orEmpty(),
        lunchNote = e.lunchNote.orEmpty(),
        lunch1Note = e.lunch1Note.orEmpty(),
        lunch2Note = e.lunch2Note.orEmpty(),
        afternoonTeaNote = e.afternoonTeaNote.orEmpty(),
        lateSnackNote = e.lateSnackNote.orEmpty(),
        dinnerNote = e.dinnerNote.orEmpty(),
        breakfastStatus = e.breakfastStatus.orEmpty(),
        morningTeaStatus = e.morningTeaStatus.orEmpty(),
        lunch1Status = e.lunch1Status.orEmpty(),
        lunch2Status = e.lunch2Status.orEmpty(),
        afternoonTeaStatus = e.afternoonTeaStatus.orEmpty(),
        lateSnackStatus = e.lateSnackStatus.orEmpty(),
        dinnerStatus = e.dinnerStatus.orEmpty(),
        breakfastPortion = e.breakfastPortion.orEmpty(),
        morningTeaPortion = e.morningTeaPortion.orEmpty(),
        lunch1Portion = e.lunch1Portion.orEmpty(),
        lunch2Portion = e.lunch2Portion.orEmpty(),
        afternoonTeaPortion = e.afternoonTeaPortion.orEmpty(),
        lateSnackPortion = e.lateSnackPortion.orEmpty(),
        dinnerPortion = e.dinnerPortion.orEmpty(),
        bottlePortion = e.bottlePortion.orEmpty(),
        breakfastDetails = e.breakfastDetails.orEmpty(),
        morningTeaDetails = e.morningTeaDetails.orEmpty(),
        lunchDetails = e.lunchDetails.orEmpty(),
        lunch2Details = e.lunch2Details.orEmpty(),
        afternoonTeaDetails = e.afternoonTeaDetails.orEmpty(),
        lateSnackDetails = e.lateSnackDetails.orEmpty(),
        dinnerDetails = e.dinnerDetails.orEmpty(),
        water = e.water,
        milk = e.milk,
        bottle = e.bottle.orEmpty(),
        bottles = e.bottles?.map { toReportModel(it) }.orEmpty(),
        subReports = e.sunscreens?.map { toReportModel(it) }.orEmpty(),
        bottleId = e.bottleId.orEmpty(),
        bottleVolume = e.bottleVolume,
        bottleDate = e.bottleTimeDate?.date,
        bottleNote = e.bottleNote.orEmpty(),
        amount = e.amount,
        volume = e.volume,
        sunscreenAm = e.sunscreenAm.orEmpty(),
        sunscreenPm = e.sunscreenPm.orEmpty(),
        insectRepellent = e.insectRepellent.orEmpty(),
        temperature = e.temperature.orEmpty(),
        sleepStatus = e.sleepStatus.orEmpty(),
        calvoTorId = e.calvoTorId
    )

    /**
     * Builds a RoomModel. staff and users convert through toUserModel, which can in turn convert
     * that user's rooms again, so nested room data is followed to whatever depth the entity holds.
     * childList is set after construction and is typed as a list of Any, holding the converted
     * children as UserModels. An absent children list gives an empty childList. requiredStaff,
     * childCount and isRatioMet are copied unchanged.
     */
    @JvmStatic
    fun toRoomModel(e: RoomEntity): RoomModel = RoomModel(
        id = e.id.orEmpty(),
        roomId = e.roomId.orEmpty(),
        centreId = e.centreId.orEmpty(),
        name = e.name.orEmpty(),
        roomName = e.roomName.orEmpty(),
        // The attendance list's room choices: isName the name it asks by and shows, isColor its label.
        isName = e.name.orEmpty(),
        isColor = e.name.orEmpty(),
        checkInId = e.checkInId.orEmpty(),
        date = e.date.orEmpty(),
        requiredStaff = e.requiredStaff,
        childCount = e.childCount,
        isRatioMet = e.isRatioMet,
        staff = e.staff?.map { toUserModel(it) }.orEmpty(),
        users = e.users?.map { toUserModel(it) }.orEmpty()
    ).apply { childList = ArrayList<Any>(e.children?.map { toUserModel(it) }.orEmpty()) }

    /**
     * Copies a comment's text, author and date fields. message, comment, text and content are kept
     * separately, each empty when missing, so a screen choosing among them sees an empty string
     * rather than null. likes and likeUsers are user entities converted through toUserModel, and
     * each becomes an empty list when absent. The three date fields pass through unchanged.
     */
    @JvmStatic
    fun toCommentModel(e: CommentEntity): CommentModel = CommentModel(
        id = e.id.orEmpty(),
        message = e.message.orEmpty(),
        userId = e.userId.orEmpty(),
        userName = e.userName.orEmpty(),
        staffId = e.staffId.orEmpty(),
        staffName = e.staffName.orEmpty(),
        avatar = e.avatar.orEmpty(),
        mediaUrl = e.mediaUrl.orEmpty(),
        comment = e.comment.orEmpty(),
        text = e.text.orEmpty(),
        content = e.content.orEmpty(),
        avatarUrl = e.avatarUrl.orEmpty(),
        createdAt = e.createdAt.orEmpty(),
        createdBy = e.createdBy.orEmpty(),
        date = e.date,
        dateCreated = e.dateCreated,
        createdDate = e.createdDate,
        likes = e.likes?.map { toUserModel(it) }.orEmpty(),
        likeUsers = e.likeUsers?.map { toUserModel(it) }.orEmpty()
    )

    /**
     * Maps a medication entry: the text fields default to an empty string, while date and
     * isCompleted are copied unchanged.
     */
    @JvmStatic
    fun toMedicationModel(e: MedicationEntity): MedicationModel = MedicationModel(
        id = e.id.orEmpty(),
        name = e.name.orEmpty(),
        comment = e.comment.orEmpty(),
        date = e.date,
        isCompleted = e.isCompleted,
        parentSignature = e.parentSignature.orEmpty(),
        childId = e.childId.orEmpty()
    )

    /**
     * Builds a QuanoNoModel from a BranoTorEntity; each of its seven fields goes through orEmpty,
     * so none comes out null.
     */
    @JvmStatic
    fun toQuanoNoModel(e: BranoTorEntity): QuanoNoModel = QuanoNoModel(
        id = e.id.orEmpty(), title = e.title.orEmpty(), date = e.date.orEmpty(),
        month = e.month.orEmpty(), reportDate = e.reportDate.orEmpty(),
        staffName = e.staffName.orEmpty(), childName = e.childName.orEmpty()
    )

    /**
     * Unlike most mappings here, this creates the model with its no-argument constructor and then
     * fills it by assignment inside apply. dueDate keeps its nullable value, and the other six
     * fields default through orEmpty.
     */
    @JvmStatic
    fun toHazardModel(e: HazardEntity): HazardModel = HazardModel().apply {
        id = e.id.orEmpty()
        issue = e.issue.orEmpty()
        staff = e.staff.orEmpty()
        priorityLevel = e.priorityLevel.orEmpty()
        dueDate = e.dueDate
        status = e.status.orEmpty()
        location = e.location.orEmpty()
    }

    /**
     * Maps a diary entry, following completions and responses recursively through this same
     * function. The two nested lists differ when absent: a missing completions list stays null,
     * while a missing responses list becomes empty, so callers must null-check completions.
     * staffIds, staffList, children and avatars are copied as they come, with no defaulting.
     * isLoyalty is read from the entity's loyalty field.
     */
    @JvmStatic
    fun toDiaryModel(e: DiaryEntity): DiaryModel = DiaryModel(
        id = e.id.orEmpty(),
        title = e.title.orEmpty(),
        name = e.name.orEmpty(),
        description = e.description.orEmpty(),
        type = e.type.orEmpty(),
        url = e.url.orEmpty(),
        webUrl = e.webUrl.orEmpty(),
        userId = e.userId.orEmpty(),
        staffId = e.staffId.orEmpty(),
        staffIds = e.staffIds,
        staffList = e.staffList,
        date = e.date,
        startDate = e.startDate,
        endDate = e.endDate,
        planTitle = e.planTitle.orEmpty(),
        colorHex = e.colorHex.orEmpty(),
        tag = e.tag.orEmpty(),
        rooms = e.rooms.orEmpty(),
        children = e.children,
        avatars = e.avatars,
        percentage = e.percentage,
        flagged = e.flagged,
        isCompleted = e.isCompleted,
        needsCompletion = e.needsCompletion,
        completions = e.completions?.map { toDiaryModel(it) },
        isGroup = e.isGroup,
        isTrackable = e.isTrackable,
        isExternalMenu = e.isExternalMenu,
        isParentNews = e.isParentNews,
        isLoyalty = e.loyalty,
        showLoyalty = e.showLoyalty,
        isLoyaltyPoint = e.isLoyaltyPoint,
        answerOne = e.answerOne.orEmpty(),
        answerTwo = e.answerTwo.orEmpty(),
        answerThree = e.answerThree.orEmpty(),
        answerFour = e.answerFour.orEmpty(),
        childNames = e.childNames.orEmpty(),
        parentName = e.parentName.orEmpty(),
        signature = e.signature.orEmpty(),
        cost = e.cost.orEmpty(),
        media = e.media.orEmpty(),
        childIds = e.childIds.orEmpty(),
        responses = e.responses?.map { toDiaryModel(it) }.orEmpty()
    )

    /**
     * Copies a media entry's url, type and name fields, each an empty string when missing; size is
     * copied unchanged. toQipModel calls this for every element of its qa media lists.
     */
    @JvmStatic
    fun toMedia(e: MediaEntity): MediaModel = MediaModel(
        mediaUrl = e.mediaUrl.orEmpty(),
        mediaType = e.mediaType.orEmpty(),
        name = e.name.orEmpty(),
        type = e.type.orEmpty(),
        url = e.url.orEmpty(),
        imgUrl = e.imgUrl.orEmpty(),
        size = e.size,
        remoteId = e.remoteId.orEmpty(),
        fileName = e.fileName.orEmpty()
    )

    /**
     * Maps a form definition: childIds, childNames and elements become empty when missing, and
     * hasSignature is copied unchanged.
     */
    @JvmStatic
    fun toFormBuilderModel(e: FormBuilderEntity): FormBuilderModel = FormBuilderModel(
        id = e.id.orEmpty(),
        formId = e.formId.orEmpty(),
        name = e.name.orEmpty(),
        title = e.title.orEmpty(),
        description = e.description.orEmpty(),
        hasSignature = e.hasSignature,
        childIds = e.childIds.orEmpty(),
        childNames = e.childNames.orEmpty(),
        elements = e.elements.orEmpty()
    )

    /**
     * Checklist entities nest: signOffs and items are converted recursively with this same
     * function, and each becomes empty when absent. answer and value are both filled from the
     * entity's value, so an entry whose value is "Yes" carries "Yes" in both. defaultValue and
     * options pass through unchanged, and signedAt keeps its nullable value.
     */
    @JvmStatic
    fun toCheckListModel(e: ChecklistEntity): CheckListModel = CheckListModel(
        id = e.id.orEmpty(),
        title = e.title.orEmpty(),
        name = e.name.orEmpty(),
        category = e.category.orEmpty(),
        status = e.status.orEmpty(),
        media = e.media.orEmpty(),
        dueTime = e.dueTime.orEmpty(),
        signOffs = e.signOffs?.map { toCheckListModel(it) }.orEmpty(),
        staffName = e.staffName.orEmpty(),
        signedAt = e.signedAt,
        items = e.items?.map { toCheckListModel(it) }.orEmpty(),
        item = e.item.orEmpty(),
        type = e.type.orEmpty(),
        typeName = e.typeName.orEmpty(),
        answerType = e.answerType.orEmpty(),
        fieldType = e.fieldType.orEmpty(),
        value = e.value.orEmpty(),
        answer = e.value.orEmpty(),
        defaultValue = e.defaultValue,
        options = e.options,
        signatureUrl = e.signatureUrl.orEmpty()
    )

    /**
     * Maps a program. reflections are converted recursively and stay null when absent. items and
     * the Tuesday to Friday item lists are each copied into a new ArrayList typed as a list of
     * BaseModel, so changing a model's list leaves the entity's list as it was. A missing item
     * list gives an empty ArrayList.
     */
    @JvmStatic
    fun toProgramModel(e: ProgramEntity): ProgramModel = ProgramModel(
        id = e.id.orEmpty(),
        title = e.title.orEmpty(),
        type = e.type.orEmpty(),
        url = e.url.orEmpty(),
        room = e.room.orEmpty(),
        staff = e.staff.orEmpty(),
        week = e.week.orEmpty(),
        goal = e.goal.orEmpty(),
        reflection = e.reflection.orEmpty(),
        evaluation = e.evaluation.orEmpty(),
        staffAvatars = e.staffAvatars.orEmpty(),
        reflections = e.reflections?.map { toProgramModel(it) },
        items = ArrayList<BaseModel>(e.items.orEmpty()),
        tuesdayItems = ArrayList<BaseModel>(e.tuesdayItems.orEmpty()),
        wednesdayItems = ArrayList<BaseModel>(e.wednesdayItems.orEmpty()),
        thursdayItems = ArrayList<BaseModel>(e.thursdayItems.orEmpty()),
        fridayItems = ArrayList<BaseModel>(e.fridayItems.orEmpty())
    )

    /**
     * Maps a casual booking row. statusRes takes the entity's statusResId as it is, and childId
     * and roomId keep their nullable values instead of defaulting to an empty string.
     */
    @JvmStatic
    fun toCasual(e: CasualEntity): CasualModel = CasualModel(
        name = e.name.orEmpty(),
        room = e.room.orEmpty(),
        date = e.date.orEmpty(),
        status = e.status.orEmpty(),
        statusRes = e.statusResId,
        childId = e.childId,
        roomId = e.roomId
    )

    /**
     * Both date and startDate take the entity's startDate, so an event reports its start day
     * through either field; endDate is copied separately.
     */
    @JvmStatic
    fun toCalendarModel(e: CalendarEntity): CalendarModel = CalendarModel(
        id = e.id.orEmpty(),
        title = e.title.orEmpty(),
        description = e.description.orEmpty(),
        url = e.url.orEmpty(),
        date = e.startDate,
        startDate = e.startDate,
        endDate = e.endDate
    )

    /**
     * Maps centre information; each of its eighteen fields, sessions included, goes through
     * orEmpty, so none of them comes out null.
     */
    @JvmStatic
    fun toInfoModel(e: InfoEntity): InfoModel = InfoModel(
        name = e.name.orEmpty(),
        title = e.title.orEmpty(),
        description = e.description.orEmpty(),
        message = e.message.orEmpty(),
        fileUrl = e.fileUrl.orEmpty(),
        address = e.address.orEmpty(),
        phone = e.phone.orEmpty(),
        afterHoursPhone = e.afterHoursPhone.orEmpty(),
        email = e.email.orEmpty(),
        openingHours = e.openingHours.orEmpty(),
        openTime = e.openTime.orEmpty(),
        closeTime = e.closeTime.orEmpty(),
        logo = e.logo.orEmpty(),
        websiteUrl = e.websiteUrl.orEmpty(),
        extraUrl = e.extraUrl.orEmpty(),
        rating = e.rating.orEmpty(),
        responsiblePerson = e.responsiblePerson.orEmpty(),
        sessions = e.sessions.orEmpty()
    )

    /**
     * Maps a marketplace listing. comments are converted through toCommentModel and become empty
     * when absent, and images, mediaUrls and media default through orEmpty.
     */
    @JvmStatic
    fun mapMarket(e: MarketEntity): MarketModel = MarketModel(
        id = e.id.orEmpty(),
        userId = e.userId.orEmpty(),
        ownerId = e.ownerId.orEmpty(),
        sellerName = e.sellerName.orEmpty(),
        title = e.title.orEmpty(),
        name = e.name.orEmpty(),
        description = e.description.orEmpty(),
        price = e.price.orEmpty(),
        category = e.category.orEmpty(),
        status = e.status.orEmpty(),
        location = e.location.orEmpty(),
        images = e.images.orEmpty(),
        mediaUrls = e.mediaUrls.orEmpty(),
        media = e.media.orEmpty(),
        comments = e.comments?.map { toCommentModel(it) }.orEmpty()
    )

    /**
     * Three fields, each defaulting to an empty string when missing.
     */
    @JvmStatic
    fun mapGarnoTo(e: GarnoToEntity): GarnoToModel = GarnoToModel(
        id = e.id.orEmpty(),
        title = e.title.orEmpty(),
        goal = e.goal.orEmpty()
    )

    /**
     * Maps a timesheet row; every one of its thirteen fields goes through orEmpty, so roster
     * times, check-in times and hour totals arrive non-null even when the server omits them.
     */
    @JvmStatic
    fun mapTimeSheetEntity(e: TimeSheetEntity): TimeSheetModel = TimeSheetModel(
        staffName = e.staffName.orEmpty(),
        avatar = e.avatar.orEmpty(),
        date = e.date.orEmpty(),
        rosterStart = e.rosterStart.orEmpty(),
        rosterEnd = e.rosterEnd.orEmpty(),
        checkIn = e.checkIn.orEmpty(),
        checkOut = e.checkOut.orEmpty(),
        checkInTime = e.checkInTime.orEmpty(),
        timeIn = e.timeIn.orEmpty(),
        totalHours = e.totalHours.orEmpty(),
        rosteredHours = e.rosteredHours.orEmpty(),
        note = e.note.orEmpty(),
        notes = e.notes.orEmpty()
    )

    /**
     * Maps a setting or document entry. readByUsers converts through toUserModel, expiryDate keeps
     * its nullable value, and questions is copied unchanged with no defaulting. fallbackTitle and
     * fallbackCategory are copied separately from title and category; this mapping makes no choice
     * between them.
     */
    @JvmStatic
    fun toSettingModel(e: SettingEntity): SettingModel = SettingModel(
        id = e.id.orEmpty(),
        name = e.name.orEmpty(),
        title = e.title.orEmpty(),
        description = e.description.orEmpty(),
        note = e.note.orEmpty(),
        category = e.category.orEmpty(),
        fallbackTitle = e.fallbackTitle.orEmpty(),
        fallbackCategory = e.fallbackCategory.orEmpty(),
        fileUrl = e.fileUrl.orEmpty(),
        documentUrl = e.documentUrl.orEmpty(),
        websiteUrl = e.websiteUrl.orEmpty(),
        websiteTitle = e.websiteTitle.orEmpty(),
        expiryDate = e.expiryDate,
        readByUsers = e.readByUsers?.map { toUserModel(it) }.orEmpty(),
        questions = e.questions
    )

    /**
     * For each of qa1 to qa7, the summary defaults to an empty string and the details pass through
     * unchanged. The media list is mapped with toMedia but stays null when absent rather than
     * becoming empty. updatedDate is copied as it is, and qaCodes defaults through orEmpty.
     */
    @JvmStatic
    fun toQipModel(e: QipEntity): QipModel = QipModel(
        title = e.title.orEmpty(),
        fileUrl = e.fileUrl.orEmpty(),
        updatedDate = e.updatedDate,
        overview = e.overview.orEmpty(),
        description = e.description.orEmpty(),
        summary = e.summary.orEmpty(),
        notes = e.notes.orEmpty(),
        comments = e.comments.orEmpty(),
        qa1Summary = e.qa1Summary.orEmpty(),
        qa1Details = e.qa1Details,
        qa1Media = e.qa1Media?.map { toMedia(it) },
        qa2Summary = e.qa2Summary.orEmpty(),
        qa2Details = e.qa2Details,
        qa2Media = e.qa2Media?.map { toMedia(it) },
        qa3Summary = e.qa3Summary.orEmpty(),
        qa3Details = e.qa3Details,
        qa3Media = e.qa3Media?.map { toMedia(it) },
        qa4Summary = e.qa4Summary.orEmpty(),
        qa4Details = e.qa4Details,
        qa4Media = e.qa4Media?.map { toMedia(it) },
        qa5Summary = e.qa5Summary.orEmpty(),
        qa5Details = e.qa5Details,
        qa5Media = e.qa5Media?.map { toMedia(it) },
        qa6Summary = e.qa6Summary.orEmpty(),
        qa6Details = e.qa6Details,
        qa6Media = e.qa6Media?.map { toMedia(it) },
        qa7Summary = e.qa7Summary.orEmpty(),
        qa7Details = e.qa7Details,
        qa7Media = e.qa7Media?.map { toMedia(it) },
        qaCodes = e.qaCodes.orEmpty()
    )

    /**
     * Maps an injury record: the text fields and answers default through orEmpty, while signedDate
     * and date keep their nullable values.
     */
    @JvmStatic
    fun toInjuryModel(e: InjuryEntity): InjuryModel = InjuryModel(
        id = e.id.orEmpty(),
        reportId = e.reportId.orEmpty(),
        staffId = e.staffId.orEmpty(),
        staffName = e.staffName.orEmpty(),
        staffRole = e.staffRole.orEmpty(),
        medicalFollowUp = e.medicalFollowUp.orEmpty(),
        signature = e.signature.orEmpty(),
        signedDate = e.signedDate,
        parentSigned = e.parentSigned.orEmpty(),
        parentSignature = e.parentSignature.orEmpty(),
        faceImage = e.faceImage.orEmpty(),
        parentImage = e.parentImage.orEmpty(),
        mediaPath = e.mediaPath.orEmpty(),
        childId = e.childId.orEmpty(),
        description = e.description.orEmpty(),
        answers = e.answers.orEmpty(),
        childName = e.childName.orEmpty(),
        date = e.date,
        status = e.status.orEmpty()
    )

    /**
     * Maps a board card. users convert through toUserModel and become empty when absent, while
     * dateCreated and dueDate keep their nullable values.
     */
    @JvmStatic
    fun toBoardModel(e: BoardEntity): BoardModel = BoardModel(
        id = e.id.orEmpty(),
        name = e.name.orEmpty(),
        title = e.title.orEmpty(),
        description = e.description.orEmpty(),
        relevance = e.relevance.orEmpty(),
        images = e.images.orEmpty(),
        mediaUrls = e.mediaUrls.orEmpty(),
        listId = e.listId.orEmpty(),
        listName = e.listName.orEmpty(),
        createdById = e.createdById.orEmpty(),
        createdBy = e.createdBy.orEmpty(),
        dateCreated = e.dateCreated,
        dueDate = e.dueDate,
        staff = e.staff.orEmpty(),
        users = e.users?.map { toUserModel(it) }.orEmpty()
    )

    /**
     * Gathers one child's daily details. child and dailyReport become null when the entity lacks
     * them. The note, sleep, nappy, sunscreen, temperature and attendance lists are each converted
     * through toReportModel and become empty when absent. menu is copied unchanged.
     */
    @JvmStatic
    fun toChildDetailV2Model(e: ChildDetailV2Entity): ChildDetailV2Model = ChildDetailV2Model(
        child = e.child?.let { toUserModel(it) },
        dailyReport = e.dailyInformation?.let { toReportModel(it) },
        notes = e.notes?.map { toReportModel(it) }.orEmpty(),
        sleepReports = e.sleepReports?.map { toReportModel(it) }.orEmpty(),
        nappies = e.nappies?.map { toReportModel(it) }.orEmpty(),
        sunscreens = e.sunscreens?.map { toReportModel(it) }.orEmpty(),
        temperatures = e.temperatures?.map { toReportModel(it) }.orEmpty(),
        attendances = e.attendances?.map { toReportModel(it) }.orEmpty(),
        menu = e.menu
    )

    /**
     * user is null when missing and reports becomes empty, but details stays null when absent, so
     * the two report lists need different checks.
     */
    @JvmStatic
    fun toChildDetailModel(e: ChildDetailEntity): ChildDetailModel = ChildDetailModel(
        user = e.user?.let { toUserModel(it) },
        reports = e.reports?.map { toReportModel(it) }.orEmpty(),
        details = e.details?.map { toReportModel(it) }
    )

    /**
     * Maps a roster entry. The seven popup lists (Monday to Saturday plus otherPopups) convert
     * recursively through this same function and keep null when absent, as acknowledgements does.
     * leaveUsers becomes empty instead. shifts and extraShifts are copied into new ArrayLists,
     * empty when missing, and bids passes through unchanged.
     */
    @JvmStatic
    fun toRosterModel(e: RosterEntity): RosterModel = RosterModel(
        id = e.id.orEmpty(),
        date = e.date.orEmpty(),
        title = e.title.orEmpty(),
        name = e.name.orEmpty(),
        session = e.session.orEmpty(),
        avatar = e.avatar.orEmpty(),
        day = e.day.orEmpty(),
        className = e.className.orEmpty(),
        note = e.note.orEmpty(),
        jobId = e.jobId.orEmpty(),
        userId = e.userId.orEmpty(),
        userName = e.userName.orEmpty(),
        centreId = e.centreId.orEmpty(),
        centreName = e.centreName.orEmpty(),
        centreAlias = e.centreAlias.orEmpty(),
        startTime = e.startTime.orEmpty(),
        endTime = e.endTime.orEmpty(),
        description = e.description.orEmpty(),
        imageUrl = e.imageUrl.orEmpty(),
        linkUrl = e.linkUrl.orEmpty(),
        linkTitle = e.linkTitle.orEmpty(),
        acknowledgements = e.acknowledgements?.map { toUserModel(it) },
        bids = e.bids,
        leaveUsers = e.leaveUsers?.map { toUserModel(it) }.orEmpty(),
        shifts = ArrayList(e.shifts.orEmpty()),
        extraShifts = ArrayList(e.extraShifts.orEmpty()),
        mondayPopups = e.mondayPopups?.map { toRosterModel(it) },
        tuesdayPopups = e.tuesdayPopups?.map { toRosterModel(it) },
        wednesdayPopups = e.wednesdayPopups?.map { toRosterModel(it) },
        thursdayPopups = e.thursdayPopups?.map { toRosterModel(it) },
        fridayPopups = e.fridayPopups?.map { toRosterModel(it) },
        saturdayPopups = e.saturdayPopups?.map { toRosterModel(it) },
        otherPopups = e.otherPopups?.map { toRosterModel(it) }
    )

    /**
     * Maps a notification. postId, videoUrl, fileUrl, staffDocumentId, documentId and downloadUrl
     * keep their nullable values, while the remaining text fields, dalveLixId among them, default
     * to an empty string. read and isRead are both copied unchanged.
     */
    @JvmStatic
    fun toNotificationModel(e: NotificationEntity): NotificationModel = NotificationModel(
        id = e.id.orEmpty(),
        message = e.message.orEmpty(),
        createdDate = e.createdDate,
        read = e.read,
        isRead = e.isRead,
        postId = e.postId,
        videoUrl = e.videoUrl,
        fileUrl = e.fileUrl,
        staffDocumentId = e.staffDocumentId,
        documentId = e.documentId,
        downloadUrl = e.downloadUrl,
        feeStatus = e.feeStatus.orEmpty(),
        injuryChild = e.injuryChild.orEmpty(),
        incidentReportChild = e.incidentReportChild.orEmpty(),
        phone = e.phone.orEmpty(),
        staffMeetingId = e.staffMeetingId.orEmpty(),
        eventDetails = e.eventDetails.orEmpty(),
        pageTarget = e.pageTarget.orEmpty(),
        staffId = e.staffId.orEmpty(),
        diaryId = e.diaryId.orEmpty(),
        dalveLixId = e.dalveLixId.orEmpty(),
        boardId = e.boardId.orEmpty()
    )

    /**
     * Maps one day's booking availability. The flags, vacancies, fee and booking objects are
     * copied unchanged. childCasualList is copied into a new ArrayList when present and stays null
     * otherwise.
     */
    @JvmStatic
    fun toDayAvailabilityModel(e: DayAvailabilityEntity): DayAvailabilityModel = DayAvailabilityModel(
        dayLabel = e.dayLabel.orEmpty(),
        date = e.date,
        isAvailable = e.isAvailable,
        isAllowed = e.isAllowed,
        hasBooking = e.hasBooking,
        isBooked = e.isBooked,
        availabilityCasual = e.availabilityCasual,
        vacancies = e.vacancies,
        fee = e.fee,
        booking = e.booking,
        roomCasual = e.roomCasual,
        bookingStatus = e.bookingStatus.orEmpty(),
        bookingInfo = e.bookingInfo.orEmpty(),
        bookingDetails = e.bookingDetails.orEmpty(),
        bookingItems = e.bookingItems.orEmpty(),
        childCasualList = e.childCasualList?.let { ArrayList(it) }
    )

    // A header row of a group carries its title in primary.
    @JvmStatic
    fun toOutComeModel(e: OutcomeEntity): OutComeModel = OutComeModel(
        id = e.id.orEmpty(),
        name = e.outcome.orEmpty(),
        title = e.outcome.orEmpty(),
        description = e.description.orEmpty(),
        category = e.category.orEmpty(),
        headerTitle = e.primary.orEmpty(),
        isChecked = e.selected
    ).apply { isHeader = e.headerObject }

    // A timeline item as the feed and the post screen show it; what the item leaves out stays empty.
    @JvmStatic
    fun toPost(e: MediaEntity): PostModel {
        // none is a function, not a shared list: each none() call returns a fresh empty ArrayList,
        // so the many empty list slots of the PostModel never share one mutable instance.
        val none = { ArrayList<Any?>() }
        // PostModel is built positionally, so each argument's meaning rests on its place in the
        // call; the empty strings, false values and none() calls fill slots this item has no data
        // for. children goes in twice: once as the raw string, and once split on commas with empty
        // pieces dropped, so "4,,9," gives ["4","9"]. The userType check is true only for exactly
        // "parent". Each pollResults map gives a PollResultModel, with an empty string for any
        // missing key. A date of zero or below gives null. A null or empty pollOptions gives no
        // PollModel.
        return PostModel(e.id.orEmpty(), e.userId.orEmpty(), e.mediaType.orEmpty(), e.mediaUrl.orEmpty(), e.userName.orEmpty(),
            e.title.orEmpty(), "", e.url.orEmpty(), e.post.orEmpty(), "", e.children.orEmpty(), "", e.portfolio.orEmpty(),
            "", "", "", "", "", e.obDate.orEmpty(), e.obStart.orEmpty(), e.obEnd.orEmpty(), "", e.likes, e.comments, false, false, e.userType == "parent", e.isDraft, e.isPinned,
            e.isReview, e.isAnnouncement, false, false, none(), none(), none(), none(), none(), none(), none(), none(), none(),
            none(), none(), none(), ArrayList<Any?>(e.likedBy.orEmpty()), none(), ArrayList<Any?>(e.children.orEmpty().split(',').filter { it.isNotEmpty() }),
            none(), none(), none(), none(), none(), none(), none(), none(), ArrayList<Any?>(e.feedback.orEmpty().map { toCommentModel(it) }), none(),
            ArrayList<Any?>(e.pollResults.orEmpty().map { au.com.dortelio.domain.model.PollResultModel(it["vote"].orEmpty(), it["userid"].orEmpty(), it["username"].orEmpty(), it["other"].orEmpty()) }),
            if (e.date > 0) java.util.Date(e.date) else null, e.pollOptions?.takeIf { it.isNotEmpty() }?.let { au.com.dortelio.domain.model.PollModel(it) }, null)
    }

    // The names the loaders call the mappings by.
    @JvmStatic fun mapUser(e: UserEntity) = toUserModel(e)
    /**
     * Each of these aliases forwards to the matching main mapping without changes. The toModel
     * overloads are picked by the entity type passed in, so toModel, toReport and toReportModel
     * give the same result for a ReportEntity.
     */
    @JvmStatic fun toReport(e: ReportEntity) = toReportModel(e)
    @JvmStatic fun toModel(e: ReportEntity) = toReportModel(e)
    @JvmStatic fun toModel(e: RoomEntity) = toRoomModel(e)
    @JvmStatic fun toModel(e: CommentEntity) = toCommentModel(e)
    @JvmStatic fun toModel(e: MedicationEntity) = toMedicationModel(e)
    @JvmStatic fun mapDiaryEntity(e: DiaryEntity) = toDiaryModel(e)
    @JvmStatic fun mapMedia(e: MediaEntity) = toMedia(e)
    @JvmStatic fun toFormModel(e: FormBuilderEntity) = toFormBuilderModel(e)
}

/**
 * Extension-function forms of the mappings, callable as entity.toBoard() and so on; each one only
 * forwards to EntityMapper.
 */
fun BoardEntity.toBoard() = EntityMapper.toBoardModel(this)

fun ChildDetailEntity.toChildDetail() = EntityMapper.toChildDetailModel(this)

fun DiaryEntity.toDiary() = EntityMapper.toDiaryModel(this)

fun InfoEntity.toInfo() = EntityMapper.toInfoModel(this)

/**
 * toInfo and toInfoModel both forward to the same mapping, so either name gives the same InfoModel
 * for the same entity.
 */
fun InfoEntity.toInfoModel() = EntityMapper.toInfoModel(this)

fun InjuryEntity.toInjuryModel() = EntityMapper.toInjuryModel(this)

/**
 * Gives the same result as mapUser and toUserModel for the same entity.
 */
fun UserEntity.toUser() = EntityMapper.toUserModel(this)

fun QipEntity.asQipModel() = EntityMapper.toQipModel(this)

fun SettingEntity.asSettingModel() = EntityMapper.toSettingModel(this)

fun TimeSheetEntity.asTimeSheetModel() = EntityMapper.mapTimeSheetEntity(this)
