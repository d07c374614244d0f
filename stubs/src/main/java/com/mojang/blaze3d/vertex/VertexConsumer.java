// Stand-in for Minecraft's vertex sink: records the vertices drawn instead of filling a GPU buffer.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
	private final List<Vertex> vertices = new ArrayList<>();

	public VertexConsumer addVertex(float x, float y, float z) {
		vertices.add(new Vertex(x, y, z, -1));
		return this;
	}

	/** Sets the ARGB colour of the last vertex added. */
	public VertexConsumer setColor(int color) {
		Vertex v = vertices.remove(vertices.size() - 1);
		vertices.add(new Vertex(v.x(), v.y(), v.z(), color));
		return this;
	}

	public record Vertex(float x, float y, float z, int color) {
	}
}
