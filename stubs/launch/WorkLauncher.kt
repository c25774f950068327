// Stand-in for WorkManager's WorkLauncherImpl.
package launch

import work.WorkProcessor

class WorkLauncher(@JvmField val processor: WorkProcessor)
