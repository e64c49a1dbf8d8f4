// Stands in for EPF's (com.daasuu.epf) plain GL filter: draws frames unchanged.
package com.daasuu.epf.filter;

public class GlFilter {
}
