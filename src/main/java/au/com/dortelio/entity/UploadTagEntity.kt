/*
 * Holds outcome lists that Gson fills from JSON, then turns them into selectable, grouped display
 * lists. groupData first marks each entry whose key appears in a caller-supplied selection string,
 * and then replaces each list with a flat list. In that flat list a synthetic header entry
 * (headerObject = true) comes before each run of entries that share a group key. Marking must come
 * before grouping, because grouping adds header entries and rewrites outcome text that selection
 * for principles relies on.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

class UploadTagEntity : BaseEntity() {
    var nqs: List<OutcomeEntity>? = null
        private set

    @SerializedName("principlespractices")
    var principlesPractices: List<OutcomeEntity>? = null
        private set

    @SerializedName("learningoutcomes")
    var learningOutcomes: List<OutcomeEntity>? = null
        private set

    @SerializedName("developmentalmilestones")
    var developmentalMilestones: List<OutcomeEntity>? = null
        private set

    @SerializedName("mtopoutcomes")
    var mtopOutcome: List<OutcomeEntity>? = null
        private set

    @SerializedName("qldkindergartenoutcomes")
    var qldKindergartenOutcomes: List<OutcomeEntity>? = null
        private set

    @SerializedName("theorists")
    var theorists: List<OutcomeEntity>? = null
        private set

    /**
     * Unlike the lists above, these two have public setters and groupData neither marks nor groups
     * them.
     */
    var aboriginalWays: ArrayList<OutcomeEntity>? = null
    var phoenixCups: ArrayList<OutcomeEntity>? = null

    /**
     * Types 4 and 6 split on ";" and all other types on ","; tokens are compared exactly, with no
     * trimming, so for "a, b" the second token is " b". Matching entries get selected = true, and
     * no entry is ever set back to false. An empty or null text returns before the list is
     * touched, but a non-empty text with a null list throws.
     */
    private fun checkSelected(list: List<OutcomeEntity>?, text: String?, type: Int) {
        if (text.isNullOrEmpty()) return
        val objects = if (type in listOf(4, 6)) {
            text.split(";")
        } else {
            text.split(",")
        }
        val array = objects.toTypedArray()
        list!!.forEach {
            // The type picks the key to match: for example, with type 6 an entry with area "X" and
            // qldOutcome "Y" matches the token "X - Y".
            val target = when (type) {
                0 -> it.nqsId
                2, 3 -> it.id
                4 -> it.outcome
                6 -> String.format("%s - %s", it.area, it.qldOutcome)
                else -> it.outcomeId
            }
            if (array.contains(target)) {
                it.selected = true
            }
        }
    }

    /**
     * Headers are inserted only when qaId differs from the previous entry, so input must already
     * be ordered by qaId. For example, qaIds A, A, B, A give header A, two items, header B, one
     * item, then a second header A and its item.
     */
    private fun groupNqs(list: List<OutcomeEntity>?): List<OutcomeEntity> {
        val result = arrayListOf<OutcomeEntity>()
        if (list.isNullOrEmpty()) return result
        var tempId = ""
        list.forEachIndexed { _, item ->
            if (item.qaId != tempId) {
                tempId = item.qaId!!
                result.add(OutcomeEntity().apply {
                    headerObject = true
                    primary = item.qa
                    primaryId = item.qaId
                })
            }
            // Copies the NQS fields into the generic fields that the other groups already use, so
            // every list can be displayed the same way.
            item.primaryId = item.qaId
            item.outcome = item.description
            item.outcomeId = item.nqsId
            result.add(item)
        }
        return result
    }

    /**
     * Groups by the primaryId each entry already carries, with the same adjacency rule as
     * groupNqs.
     */
    private fun groupOutcomes(list: List<OutcomeEntity>?): List<OutcomeEntity> {
        val result = arrayListOf<OutcomeEntity>()
        if (list.isNullOrEmpty()) return result
        var tempId = ""
        list.forEach {
            if (it.primaryId != tempId) {
                tempId = it.primaryId!!
                result.add(OutcomeEntity().apply {
                    headerObject = true
                    primary = it.primary
                    primaryId = it.primaryId
                })
            }
            result.add(it)
        }
        return result
    }

    private fun groupTheorist(list: List<OutcomeEntity>?): List<OutcomeEntity> {
        val result = arrayListOf<OutcomeEntity>()
        if (list.isNullOrEmpty()) return result
        var tempId = ""
        list.forEach {
            if (it.category != tempId) {
                tempId = it.category!!
                result.add(OutcomeEntity().apply {
                    headerObject = true
                    primary = tempId
                    primaryId = tempId
                })
            }
            it.primaryId = tempId
            // Rewrites outcome as "theorist - outcome", for example "T - O".
            it.outcome = String.format("%s - %s", it.theorist, it.outcome)
            result.add(it)
        }
        return result
    }

    private fun groupPrinciples(list: List<OutcomeEntity>?): List<OutcomeEntity> {
        val result = arrayListOf<OutcomeEntity>()
        if (list.isNullOrEmpty()) return result
        var tempId = ""
        list.forEach {
            if (it.category != tempId) {
                tempId = it.category!!
                result.add(OutcomeEntity().apply {
                    headerObject = true
                    primaryId = tempId
                    primary = it.category
                })
            }
            it.primaryId = tempId
            result.add(it)
        }
        return result
    }

    /**
     * Maps each milestone label to the upper end of its age range in months, so "1 - 2 years"
     * becomes 24. Any other label, including null, becomes 0 and sorts first.
     */
    private fun getMonthRange(milestone: String?): Int {
        return when (milestone) {
            "0-4 months" -> 4
            "4 - 8 months" -> 8
            "8 - 12 months" -> 12
            "1 - 2 years" -> 24
            "2 to 3 years" -> 36
            "3 - 5 years" -> 60
            else -> 0
        }
    }

    private fun groupMilestones(list: List<OutcomeEntity>?): List<OutcomeEntity> {
        val result = arrayListOf<OutcomeEntity>()
        if (list.isNullOrEmpty()) return result
        var tempId = ""
        // The cast means the sort below reorders the caller's list itself.
        val sortedList = list as ArrayList<OutcomeEntity>
        // Sorts in place by age range, then developmental area, then observation
        sortedList.sortWith(Comparator<OutcomeEntity> { o1, o2 ->
            o1.monthRange = getMonthRange(o1.milestone)
            o2.monthRange = getMonthRange(o2.milestone)
            var diff = o1.monthRange - o2.monthRange
            if (diff == 0) {
                diff = o1.developmentalArea!!.compareTo(o2.developmentalArea!!)
            }
            if (diff == 0) {
                diff = o1.observe!!.compareTo(o2.observe!!)
            }
            diff
        })
        sortedList.forEach {
            // Milestones with the same label are adjacent after the sort, so each label gets one
            // header.
            if (it.milestone != tempId) {
                tempId = it.milestone!!
                result.add(OutcomeEntity().apply {
                    headerObject = true
                    primary = tempId
                    primaryId = tempId
                    monthRange = it.monthRange
                })
            }
            it.primaryId = tempId
            it.outcome = String.format("%s - %s", it.developmentalArea, it.observe)
            result.add(it)
        }
        return result
    }

    private fun groupQldOutcomes(list: List<OutcomeEntity>?): List<OutcomeEntity> {
        val result = arrayListOf<OutcomeEntity>()
        if (list.isNullOrEmpty()) return result
        var tempId = ""
        val listArea = arrayListOf<String>()
        // Collects each distinct area once, in the order it is first seen.
        list.forEach {
            if (it.area != tempId && listArea.none { area ->
                    area == it.area
                }) {
                tempId = it.area.orEmpty()
                listArea.add(tempId)
            }
        }
        // Entries are regrouped under their area whatever their input order. An entry with a null
        // area gets an empty-named header but is left out, because null never equals "".
        listArea.forEach { area ->
            result.add(OutcomeEntity().apply {
                headerObject = true
                primary = area
                primaryId = area
            })
            list.filter { it.area == area }.forEach {
                it.outcome = it.qldOutcome
                it.primaryId = it.area
                result.add(it)
            }
        }
        return result
    }

    /**
     * Needs at least seven strings, indexed 0 nqs, 1 learning outcomes, 2 theorists, 3 milestones,
     * 4 principles, 5 MTOP and 6 QLD kindergarten; each index also serves as the checkSelected
     * type. With fewer than seven strings the call throws.
     */
    fun groupData(vararg selected: String) {
        checkSelected(nqs, selected[0], 0)
        checkSelected(theorists, selected[2], 2)
        checkSelected(learningOutcomes, selected[1], 1)
        checkSelected(principlesPractices, selected[4], 4)
        checkSelected(developmentalMilestones, selected[3], 3)
        checkSelected(mtopOutcome, selected[5], 5)
        checkSelected(qldKindergartenOutcomes, selected[6], 6)

        // Each list is replaced by its grouped version, and an empty or null list becomes an empty
        // list.
        nqs = groupNqs(nqs)
        theorists = groupTheorist(theorists)
        learningOutcomes = groupOutcomes(learningOutcomes)
        principlesPractices = groupPrinciples(principlesPractices)
        developmentalMilestones = groupMilestones(developmentalMilestones)
        mtopOutcome = groupOutcomes(mtopOutcome)
        qldKindergartenOutcomes = groupQldOutcomes(qldKindergartenOutcomes)
    }

    companion object {
        // Java comparators that sort outcomes hand their comparison here.
        @JvmStatic
        fun compareOutcomes(comparison: (Any?, Any?) -> Int, a: Any?, b: Any?): Int = comparison(a, b)
    }
}
