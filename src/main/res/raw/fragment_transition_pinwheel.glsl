vec4 transition(vec2 uv) {
    float p = progress();
    // Four blades sweep round the middle.
    float angle = atan(uv.y - 0.5, uv.x - 0.5);
    return fract((angle + 3.1415927) / 6.2831853 * 4.0) < p ? getToColor(uv) : getFromColor(uv);
}
