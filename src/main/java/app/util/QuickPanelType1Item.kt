package app.util

/**
 * 快速面板 Type1 类型项。
 */
class QuickPanelType1Item : FeatureItem("quick_panel_type1")
