/*
 * Keeps a fixed-size ring of point particles and draws them as GL points. addParticle writes one
 * particle's 12 floats into a CPU-side array and copies only that slice into the direct vertex
 * buffer. bindData maps each field of the interleaved record to a ParticleProgram attribute, and
 * draw renders every slot filled so far. bindData must run with the program in use before draw,
 * because it sets attribute pointers into this buffer.
 */
package com.bramerel.slideshow.photovideo.gl.gl

import android.content.Context
import android.graphics.Color
import android.opengl.GLES20
import com.intuit.sdp.R
import com.bramerel.slideshow.photovideo.gl.data.VertexArray
import com.bramerel.slideshow.photovideo.gl.programs.ParticleProgram
import com.bramerel.slideshow.photovideo.gl.programs.ShaderProgram
import com.bramerel.slideshow.photovideo.gl.utils.Geometry
import com.bramerel.slideshow.photovideo.utils.Constants.Value.BYTES_PER_FLOAT
import kotlin.random.Random

class ParticleGL(var context: Context, var maxParticle: Int) : ObjectGL() {

    private val POSITION_COUNT = 3
    private val DIRECTION_COUNT = 3
    private val COLOR_COUNT = 3
    private val TIME_COUNT = 1
    private val SIZE_COUNT = 1
    private val SIZE_START_COUNT = 1
    /**
     * Each particle record is 3+3+3+1+1+1 = 12 floats, laid out in this declaration order.
     */
    private val TOTAL_COUNT =
        POSITION_COUNT + DIRECTION_COUNT + COLOR_COUNT + TIME_COUNT + SIZE_COUNT + SIZE_START_COUNT


    /**
     * The byte distance between two particle records. GL uses it to step from one particle to the
     * next within each attribute.
     */
    private val STRIDE = TOTAL_COUNT * BYTES_PER_FLOAT
    private var vertexData: FloatArray
    private var vertexArray: VertexArray

    /**
     * This is how many slots hold data. It grows with each add until it reaches maxParticle and
     * then stays there.
     */
    private var currentParticle = 0
    /**
     * This is the slot the next add will overwrite. It wraps to 0, so the oldest particle is
     * replaced once the ring is full.
     */
    private var nextParticle = 0

    init {
        vertexData = FloatArray(TOTAL_COUNT * this.maxParticle)
        vertexArray = VertexArray(vertexData)
    }

    override fun draw() {
        // Only the filled slots are drawn, so empty zeroed records never reach the shader.
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, currentParticle)
    }

    override fun bindData(program: ShaderProgram) {
        // The cast throws ClassCastException for any program that is not a ParticleProgram.
        program as ParticleProgram

        // Offsets are counted in floats, not bytes: 0, 3, 6, 9, 10 and 11 for the six attributes.
        var dataOffset = 0
        vertexArray.setVertexAttribPointer(
            dataOffset,
            program.aPositionHandle,
            POSITION_COUNT,
            STRIDE
        )
        dataOffset += POSITION_COUNT

        vertexArray.setVertexAttribPointer(
            dataOffset,
            program.aDirectionHandle,
            DIRECTION_COUNT,
            STRIDE
        )
        dataOffset += DIRECTION_COUNT

        vertexArray.setVertexAttribPointer(
            dataOffset,
            program.aColorHandle,
            COLOR_COUNT,
            STRIDE
        )
        dataOffset += COLOR_COUNT

        vertexArray.setVertexAttribPointer(
            dataOffset,
            program.aTimeAddHandle,
            TIME_COUNT,
            STRIDE
        )
        dataOffset += TIME_COUNT

        vertexArray.setVertexAttribPointer(
            dataOffset,
            program.aSizeHandle,
            SIZE_COUNT,
            STRIDE
        )
        dataOffset += SIZE_COUNT

        vertexArray.setVertexAttribPointer(
            dataOffset,
            program.aSizeStartHandle,
            SIZE_START_COUNT,
            STRIDE
        )
    }

    fun addParticle(point: Geometry.Point, color: Int, timeAdd: Float) {
        point.let {
            // With maxParticle = 3, four adds write at float offsets 0, 12, 24 and 0 again.
            // nextParticle goes 1, 2, 0, 1, and currentParticle stops at 3.
            val particleOffset = nextParticle * TOTAL_COUNT
            var currentOffset = particleOffset

            nextParticle++

            if (currentParticle < maxParticle) {
                currentParticle++
            }
            if (nextParticle == maxParticle) {
                nextParticle = 0
            }

            vertexData[currentOffset++] = it.x
            vertexData[currentOffset++] = it.y
            vertexData[currentOffset++] = it.z

            // The direction's x and y are random whole numbers from 0 to 59. Its z copies the
            // point's z.
            vertexData[currentOffset++] = Random.nextInt(0, 60).toFloat()
            vertexData[currentOffset++] = Random.nextInt(0, 60).toFloat()
            vertexData[currentOffset++] = it.z

            // The colour channels are scaled from 0–255 to 0–1.
            vertexData[currentOffset++] = Color.red(color) / 255f
            vertexData[currentOffset++] = Color.green(color) / 255f
            vertexData[currentOffset++] = Color.blue(color) / 255f

            vertexData[currentOffset++] = timeAdd
            // The size is a random pixel count from the _20sdp size up to, but not including, the
            // _40sdp size. Random.nextInt throws if the second is not larger than the first.
            vertexData[currentOffset++] = Random.nextInt(
                context.resources.getDimensionPixelSize(R.dimen._20sdp),
                context.resources.getDimensionPixelSize(R.dimen._40sdp)
            ).toFloat()
            // Stores 1 or 0 at random for the size-start attribute.
            vertexData[currentOffset++] = if (Random.nextBoolean()) 1f else 0f

            // Only this particle's 12 floats are pushed, at the same offset they have in
            // vertexData.
            vertexArray.updateBuffer(vertexData, particleOffset, TOTAL_COUNT)
        }
    }
}
