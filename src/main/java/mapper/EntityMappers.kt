/*
 * Extension functions that let loaders write entity.toXModel() in a mapping chain. Each one passes
 * its receiver unchanged to the matching EntityMapper conversion, so any mapping rule lives there.
 */
package mapper

import app.mapper.EntityMapper
import au.com.dortelio.entity.ChildDetailV2Entity
import au.com.dortelio.entity.DayAvailabilityEntity
import au.com.dortelio.entity.NotificationEntity
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.entity.RosterEntity
import au.com.dortelio.entity.SettingEntity
import au.com.dortelio.entity.UserEntity

// The entity-to-model mappings as the loaders call them; EntityMapper does the work.

fun DayAvailabilityEntity.toModel() = EntityMapper.toDayAvailabilityModel(this)

fun ReportEntity.toReportModel() = EntityMapper.toReportModel(this)

fun UserEntity.toUserModel() = EntityMapper.toUserModel(this)

fun SettingEntity.toSettingModel() = EntityMapper.toSettingModel(this)

fun RosterEntity.toRosterModel() = EntityMapper.toRosterModel(this)

/**
 * The shorter name still routes to the V2 conversion.
 */
fun ChildDetailV2Entity.toChildDetailModel() = EntityMapper.toChildDetailV2Model(this)

fun NotificationEntity.toNotificationModel() = EntityMapper.toNotificationModel(this)
