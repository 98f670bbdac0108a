// Stand-in for Blaze3D's DefaultVertexFormat: the vertex layouts the game names.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	/** POSITION_COLOR */
	public static final VertexFormat f_85815_ = new VertexFormat();
}
