// Stand-in for foundation's spacedBy arrangement under a readable name: as x.i_2.
package layout

open class SpacedArrangement(space: Float) : x.i_2(space)
