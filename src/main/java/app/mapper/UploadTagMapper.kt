package app.mapper

import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.UploadTagModel
import au.com.dortelio.entity.OutcomeEntity
import au.com.dortelio.entity.UploadTagEntity

/**
 * The outcomes a post can be tagged with, grouped as UploadTagEntity.groupData left them. The
 * Aboriginal ways come as boomerang outcomes and the Phoenix cups as cup outcomes. Each model's id
 * is the value groupData matches a selection on, so the picker hands back the same values.
 */
fun UploadTagEntity.toUploadTagModel() = UploadTagModel(
    nqs = nqs.keyed { it.outcomeId },
    principlesPractices = principlesPractices.keyed { it.outcome },
    learningOutcomes = learningOutcomes.keyed { it.outcomeId },
    developmentalMilestones = developmentalMilestones.keyed { it.id },
    mtopOutcome = mtopOutcome.keyed { it.outcomeId },
    qldKindergartenOutcomes = qldKindergartenOutcomes.keyed { String.format("%s - %s", it.area, it.qldOutcome) },
    theorists = theorists.keyed { it.id },
    boomerangOutcomes = aboriginalWays?.map { EntityMapper.toOutComeModel(it) }.orEmpty(),
    cupOutcomes = phoenixCups?.map { EntityMapper.toOutComeModel(it) }.orEmpty()
)

private fun List<OutcomeEntity>?.keyed(key: (OutcomeEntity) -> String?): List<OutComeModel> =
    this?.map { e -> EntityMapper.toOutComeModel(e).apply { id = key(e).orEmpty() } }.orEmpty()
