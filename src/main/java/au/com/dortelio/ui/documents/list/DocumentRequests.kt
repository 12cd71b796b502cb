package au.com.dortelio.ui.documents.list

import app.dispatch.syncDocument

/**
 * Loads the documents of [type] (0 the centre's useful documents, its policies; 1 the user's own;
 * 2 the staff documents) into documentFlow, as SettingModels (syncDocument, through SettingsLoader).
 */
suspend fun DocumentViewModel.fetchDocuments(type: Int) = syncDocument(this, type)
