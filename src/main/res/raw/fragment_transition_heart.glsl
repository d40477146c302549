vec4 transition(vec2 uv) {
    float p = progress();
    // A heart opens from the middle and shows the next slide.
    vec2 q = (uv - vec2(0.5, 0.55)) * 2.6 / max(p * 1.8, 0.001);
    q.y = -q.y;
    float r = q.x * q.x + q.y * q.y - 1.0;
    return (r * r * r - q.x * q.x * q.y * q.y * q.y <= 0.0) ? getToColor(uv) : getFromColor(uv);
}
