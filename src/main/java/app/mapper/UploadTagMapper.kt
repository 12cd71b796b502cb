package app.mapper

import au.com.dortelio.domain.model.UploadTagModel
import au.com.dortelio.entity.UploadTagEntity

/**
 * The outcomes a post can be tagged with, grouped as UploadTagEntity.groupData left them. The
 * Aboriginal ways come as boomerang outcomes and the Phoenix cups as cup outcomes.
 */
fun UploadTagEntity.toUploadTagModel() = UploadTagModel(
    nqs = nqs?.map { EntityMapper.toOutComeModel(it) }.orEmpty(),
    principlesPractices = principlesPractices?.map { EntityMapper.toOutComeModel(it) }.orEmpty(),
    learningOutcomes = learningOutcomes?.map { EntityMapper.toOutComeModel(it) }.orEmpty(),
    developmentalMilestones = developmentalMilestones?.map { EntityMapper.toOutComeModel(it) }.orEmpty(),
    mtopOutcome = mtopOutcome?.map { EntityMapper.toOutComeModel(it) }.orEmpty(),
    qldKindergartenOutcomes = qldKindergartenOutcomes?.map { EntityMapper.toOutComeModel(it) }.orEmpty(),
    theorists = theorists?.map { EntityMapper.toOutComeModel(it) }.orEmpty(),
    boomerangOutcomes = aboriginalWays?.map { EntityMapper.toOutComeModel(it) }.orEmpty(),
    cupOutcomes = phoenixCups?.map { EntityMapper.toOutComeModel(it) }.orEmpty()
)
