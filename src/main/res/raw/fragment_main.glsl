void main() {
    gl_FragColor = transition(v_texCoord);
}
