package repository

import app.sync.CentreRequestFactory
import config.ApiConfig

/** The room's children (childrenSource) and the report calls (dataSource) that ReportLoader2 reads. */
class ReportRepository(
    @JvmField val childrenSource: CentreRequestFactory,
    @JvmField val dataSource: ApiConfig
)
