package app.adapter

import app.binding.ToolbarBinding

/** The calendar's PDF button: the toolbar button left of its add button. */
val ToolbarBinding.pdfButton get() = actionButton
