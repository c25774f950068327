// Stand-in for Firebase Auth's MFA data that kind 16 sends (renamed wd.d_2).
package wd

class d_2
