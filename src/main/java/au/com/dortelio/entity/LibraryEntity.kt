package au.com.dortelio.entity

/**
 * A book of the centre library.
 */
class LibraryEntity : BaseEntity()
