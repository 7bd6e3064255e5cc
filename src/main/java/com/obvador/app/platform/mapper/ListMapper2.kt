package com.obvador.app.platform.mapper

/**
 * The name the list and map mappers give to [Mapper]: a mapper whose origin and result are often
 * collections.
 */
typealias ListMapper2<R, O> = Mapper<R, O>
