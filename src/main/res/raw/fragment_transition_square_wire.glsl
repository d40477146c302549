vec4 transition(vec2 uv) {
    float p = progress();
    // Squares grow in every cell of a grid until they meet.
    vec2 cell = abs(fract(uv * 8.0) - 0.5);
    return max(cell.x, cell.y) < p * 0.5 ? getToColor(uv) : getFromColor(uv);
}
